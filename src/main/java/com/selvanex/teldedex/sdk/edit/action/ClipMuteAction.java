/*
 * Mutes or unmutes audio for one clip, or for every clip when applyToAll is set, keeping the
 * storyboard and the ClipModelV2 list in step. executeSync and executeAsync both clear
 * modifiedClips and call applyMute, differing only in its undo flag. setClipMute changes the
 * storyboard first and updates and records a model only when that succeeds. buildModifyList
 * reports the recorded clips, and createRefreshEvent refreshes either one clip or all of them.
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

public class ClipMuteAction extends ClipAddTask {
    private int clipIndex;
    /**
     * Copy of the live clip list, retaken on each applyMute call unless isRestored(); the
     * apply-to-all undo branch reads per-index mute flags from it.
     */
    private List<ClipModelV2> backupClips;
    private List<ClipModelV2> modifiedClips = new ArrayList();
    private boolean muteValue;
    private boolean applyToAll;
    /**
     * Returned by canSwapStoryboard; the constructor always overwrites the default.
     */
    private boolean reversible = true;

    public boolean isMuteChanged() {
        // True when isApplying() and muteValue differ, for example isApplying() true with
        // muteValue false.
        return isApplying() != this.muteValue;
    }

    public ClipMuteAction(int clipIndex, boolean muteValue, boolean applyToAll, boolean reversible) {
        this.clipIndex = clipIndex;
        this.muteValue = muteValue;
        this.applyToAll = applyToAll;
        this.reversible = reversible;
    }

    @Override
    public boolean canSwapStoryboard() {
        return this.reversible;
    }

    @Override
    public int getOpType() {
        return 14;
    }

    @Override
    public boolean executeSync(TaskContext taskContext) {
        this.modifiedClips.clear();
        return applyMute(taskContext, false);
    }

    @Override
    public boolean executeAsync(TaskContext taskContext) {
        this.modifiedClips.clear();
        return applyMute(taskContext, true);
    }

    private boolean applyMute(TaskContext taskContext, boolean undo) {
        int i = 0;
        List clipList = taskContext.getBackground().getClipList();
        boolean mute;
        int targetIndex;
        if (this.applyToAll) {
            if (!isRestored()) {
                this.backupClips = ClipModelV2.cloneClipModelLists(clipList);
            }
            if (undo) {
                while (i < this.backupClips.size()) {
                    ClipModelV2 clipModelV2 = this.backupClips.get(i);
                    mute = clipModelV2.isMute();
                    // Each backup flag goes to the clip at the same index, so the order must still
                    // match the snapshot. The backup copy, not the live model, is what gets
                    // updated and reported.
                    setClipMute(taskContext, i, clipModelV2, mute);
                    i++;
                }
            } else {
                while (i < clipList.size()) {
                    setClipMute(taskContext, i, (ClipModelV2) clipList.get(i), this.muteValue);
                    i++;
                }
            }
            // Apply-to-all reports success whatever setClipMute returned for each clip.
            return true;
        } else if (clipList.size() <= this.clipIndex) {
            return false;
        } else {
            targetIndex = this.clipIndex;
            // With the undo flag set, the clip gets the opposite of muteValue, so muteValue true
            // unmutes it. An index at or past the list size has already returned false.
            mute = undo ? !this.muteValue : this.muteValue;
            return setClipMute(taskContext, targetIndex, (ClipModelV2) clipList.get(this.clipIndex), mute);
        }
    }

    private boolean setClipMute(TaskContext taskContext, int clipIndex, ClipModelV2 clipModelV2, boolean mute) {
        // The engine takes an audio-enabled flag, so mute is inverted: mute true passes false.
        boolean success = ClipEditor.setClipAudioEnabled(taskContext.getStoryboard(), clipIndex, !mute);
        if (success) {
            clipModelV2.setMute(mute);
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
        if (this.applyToAll) {
            refreshEvent.refreshType = RefreshType.TYPE_REFRESH_EFFECT_AND_CLIP_ALL;
        } else {
            refreshEvent.refreshType = RefreshType.TYPE_REFRESH_CLIP;
            refreshEvent.clipIndex = this.clipIndex;
        }
        return refreshEvent;
    }
}
