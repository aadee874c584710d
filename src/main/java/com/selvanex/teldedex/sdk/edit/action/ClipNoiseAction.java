/*
 * Turns noise removal on or off for a single clip, in both the ClipModelV2 list and the
 * storyboard. executeSync applies noiseRemoved and executeAsync applies its negation. Each updates
 * the model through updateNoiseFlag before calling the engine. buildModifyList reports the touched
 * clips, and createRefreshEvent reopens that clip index.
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

public class ClipNoiseAction extends ClipAddTask {
    private int clipIndex;
    private List<ClipModelV2> modifiedClips = new ArrayList();
    private boolean noiseRemoved;

    public ClipNoiseAction(int clipIndex, boolean noiseRemoved) {
        this.clipIndex = clipIndex;
        this.noiseRemoved = noiseRemoved;
    }

    @Override
    public boolean canSwapStoryboard() {
        return false;
    }

    @Override
    public int getOpType() {
        return 47;
    }

    @Override
    public boolean executeSync(TaskContext taskContext) {
        // The model flag is set before the engine call and is left as is if setClipNoiseRemoved
        // returns false.
        updateNoiseFlag(taskContext, this.noiseRemoved);
        return ClipEditor.setClipNoiseRemoved(taskContext.getStoryboard(), this.clipIndex, this.noiseRemoved);
    }

    @Override
    public boolean executeAsync(TaskContext taskContext) {
        updateNoiseFlag(taskContext, !this.noiseRemoved);
        return ClipEditor.setClipNoiseRemoved(taskContext.getStoryboard(), this.clipIndex, !this.noiseRemoved);
    }

    private void updateNoiseFlag(TaskContext taskContext, boolean removed) {
        List clipList = taskContext.getBackground().getClipList();
        // Skips the model update when the list is null, the index is at or past its end, or the
        // slot is null; the engine call still runs afterwards.
        if (clipList != null && this.clipIndex < clipList.size() && clipList.get(this.clipIndex) != null) {
            ((ClipModelV2) clipList.get(this.clipIndex)).setNoiseRemoved(removed);
            this.modifiedClips.add((ClipModelV2) clipList.get(this.clipIndex));
        }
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
        // Only the changed clip index is reopened, not the whole storyboard.
        refreshEvent.refreshType = RefreshType.TYPE_CLIP_REOPEN;
        refreshEvent.clipIndex = this.clipIndex;
        return refreshEvent;
    }
}
