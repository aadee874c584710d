/*
 * Sets the sound tone of one clip or, with applyToAll, of every clip, in both the storyboard and
 * the ClipModelV2 list. executeSync and executeAsync clear modifiedClips and call applySoundTone
 * with its undo flag off or on. setClipTone writes the engine first and updates and records a
 * model only on success. buildModifyList reports those clips, and createRefreshEvent requests a
 * reopen that seeks to the start of the clip at clipIndex.
 */
package com.selvanex.teldedex.sdk.edit.action;

import com.selvanex.mobile.engine.clip.ClipEditor;
import com.selvanex.mobile.engine.model.ClipModelV2;
import com.selvanex.mobile.engine.work.BaseTask.ChangeEvent;
import com.selvanex.mobile.engine.work.BaseTask.ModifyType;
import com.selvanex.mobile.engine.work.TaskContext;
import com.selvanex.mobile.engine.work.task.ClipAddTask;
import com.selvanex.mobile.engine.work.RefreshHandler.RefreshEvent;
import com.selvanex.mobile.engine.work.RefreshHandler.RefreshType;

import java.util.ArrayList;
import java.util.List;

public class SoundToneAction extends ClipAddTask {
    /**
     * Snapshot of the live clip list, retaken on each call unless isRestored(); the apply-to-all
     * undo branch reads per-index tones from it.
     */
    private List<ClipModelV2> backupClips;
    private List<ClipModelV2> modifiedClips = new ArrayList();
    private int clipIndex;
    private float tone;
    /**
     * Restored for the single clip when the undo flag is set; apply-to-all ignores it and uses the
     * snapshot.
     */
    private float oldTone;
    private boolean applyToAll;

    public SoundToneAction(int clipIndex, float tone, float oldTone, boolean applyToAll) {
        this.clipIndex = clipIndex;
        this.tone = tone;
        this.oldTone = oldTone;
        this.applyToAll = applyToAll;
    }

    @Override
    public boolean canSwapStoryboard() {
        return false;
    }

    @Override
    public int getOpType() {
        return 18;
    }

    @Override
    public boolean executeSync(TaskContext taskContext) {
        this.modifiedClips.clear();
        return applySoundTone(taskContext, false);
    }

    @Override
    public boolean executeAsync(TaskContext taskContext) {
        this.modifiedClips.clear();
        return applySoundTone(taskContext, true);
    }

    private boolean applySoundTone(TaskContext taskContext, boolean undo) {
        int i = 0;
        List clipList = taskContext.getBackground().getClipList();
        float targetTone;
        int targetIndex;
        if (this.applyToAll) {
            if (!isRestored()) {
                this.backupClips = ClipModelV2.cloneClipModelLists(clipList);
            }
            int index;
            if (undo) {
                index = 0;
                while (index < this.backupClips.size()) {
                    ClipModelV2 clipModelV2 = this.backupClips.get(index);
                    targetTone = clipModelV2.getSoundTone();
                    // Each backup tone goes to the clip at the same index, so the order must still
                    // match the snapshot. The backup copy, not the live model, is what gets
                    // updated and reported.
                    setClipTone(taskContext, index, clipModelV2, targetTone);
                    index++;
                }
            } else {
                while (i < clipList.size()) {
                    setClipTone(taskContext, i, (ClipModelV2) clipList.get(i), this.tone);
                    i++;
                }
            }
            // Returns true whatever setClipTone reported for each clip.
            return true;
        } else if (clipList.size() <= this.clipIndex) {
            return false;
        } else {
            targetIndex = this.clipIndex;
            // Single-clip path: undo picks oldTone and otherwise tone. An index at or past the
            // list size has already returned false.
            targetTone = undo ? this.oldTone : this.tone;
            return setClipTone(taskContext, targetIndex, (ClipModelV2) clipList.get(this.clipIndex), targetTone);
        }
    }

    private boolean setClipTone(TaskContext taskContext, int clipIndex, ClipModelV2 clipModelV2, float targetTone) {
        boolean success = ClipEditor.setClipSoundTone(taskContext.getStoryboard(), clipIndex, targetTone);
        if (success) {
            clipModelV2.setSoundTone(targetTone);
            this.modifiedClips.add(clipModelV2);
        }
        return success;
    }

    @Override
    public boolean isTrackable() {
        return true;
    }

    @Override
    public List<ChangeEvent> buildModifyList() {
        List arrayList = new ArrayList();
        arrayList.add(new com.selvanex.mobile.engine.work.BaseTask.ClipChangeEvent(ModifyType.MODIFY_TYPE_UPDATE, this.modifiedClips));
        return arrayList;
    }

    @Override
    public boolean isReady() {
        return false;
    }

    @Override
    public RefreshEvent createRefreshEvent(TaskContext taskContext) {
        RefreshEvent refreshEvent = new RefreshEvent();
        // Both branches reopen; only the single-clip case names the clip index.
        if (this.applyToAll) {
            refreshEvent.refreshType = RefreshType.TYPE_REOPEN;
        } else {
            refreshEvent.refreshType = RefreshType.TYPE_REOPEN;
            refreshEvent.clipIndex = this.clipIndex;
        }
        List clipList = taskContext.getBackground().getClipList();
        // seekTime is set whenever a clip exists at clipIndex, in apply-to-all mode too; otherwise
        // it is left unset.
        if (!(clipList == null || clipList.size() <= this.clipIndex || clipList.get(this.clipIndex) == null)) {
            refreshEvent.seekTime = taskContext.getBackground().getClipStartTime(((ClipModelV2) clipList.get(this.clipIndex)).getUniqueId());
        }
        return refreshEvent;
    }
}
