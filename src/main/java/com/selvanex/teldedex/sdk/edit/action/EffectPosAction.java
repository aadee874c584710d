/*
 * Writes a position into one clip's background parameter data and sets whether the clip background
 * is enabled, working on a private clone of the clip. executeSync captures the old enabled state
 * and the clone, then applies startPos with the background enabled. executeAsync applies endPos
 * with the captured state. applyPosition does the writing and keeps the clone's data in step on
 * success. buildModifyList reports the clone, or a reload when there is none.
 */
package com.selvanex.teldedex.sdk.edit.action;

import com.selvanex.mobile.engine.clip.ClipEditor;
import com.selvanex.mobile.engine.model.ClipModelV2;
import com.selvanex.mobile.engine.model.effect.EffectPosInfo;
import com.selvanex.mobile.engine.model.effect.EffectPropData;
import com.selvanex.mobile.engine.work.BaseTask.ChangeEvent;
import com.selvanex.mobile.engine.work.BaseTask.ModifyType;
import com.selvanex.mobile.engine.work.TaskContext;
import com.selvanex.mobile.engine.work.task.ClipAddTask;
import com.selvanex.mobile.engine.work.RefreshHandler.RefreshEvent;
import com.selvanex.mobile.engine.work.RefreshHandler.RefreshType;

import java.util.ArrayList;
import java.util.List;

public class EffectPosAction extends ClipAddTask {
    private int clipIndex;
    /**
     * Clone of the live clip taken in executeSync; while it is null, applyPosition returns false
     * without touching the storyboard.
     */
    private ClipModelV2 clipCopy;
    private boolean oldBackgroundEnabled;
    private EffectPosInfo startPos;
    private EffectPosInfo endPos;

    public EffectPosInfo getEndPos() {
        return this.endPos;
    }

    public EffectPosAction(int clipIndex, EffectPosInfo startPos, EffectPosInfo endPos) {
        this.clipIndex = clipIndex;
        try {
            // startPos must be non-null. Any failure here is swallowed, leaves startPos null and
            // also skips cloning endPos.
            this.startPos = startPos.clone();
            if (endPos != null) {
                this.endPos = endPos.clone();
            }
        } catch (Throwable th) {
        }
    }

    @Override
    public boolean supportsReload() {
        return true;
    }

    @Override
    public boolean canSwapStoryboard() {
        return false;
    }

    @Override
    public int getOpType() {
        return 30;
    }

    @Override
    public boolean executeSync(TaskContext taskContext) {
        // Capture runs only when not restored, so a restored action keeps the state and clone it
        // already holds.
        if (!isRestored()) {
            this.oldBackgroundEnabled = ClipEditor.isClipBackgroundEnabled(taskContext.getStoryboard(), this.clipIndex);
            try {
                this.clipCopy = taskContext.getBackground().getClipList().get(this.clipIndex).clone();
            } catch (Throwable th) {
            }
        }
        return applyPosition(taskContext, this.startPos, true);
    }

    @Override
    public boolean executeAsync(TaskContext taskContext) {
        return applyPosition(taskContext, this.endPos, this.oldBackgroundEnabled);
    }

    private boolean applyPosition(TaskContext taskContext, EffectPosInfo effectPosInfo, boolean backgroundEnabled) {
        if (this.clipCopy == null) {
            return false;
        }
        EffectPropData[] clipBgParamData = this.clipCopy.getClipBgParamData();
        if (clipBgParamData != null) {
            // The position is written into the clone's own array. When the clone has no data, null
            // is passed to the engine below.
            effectPosInfo.writeClip(clipBgParamData);
        }
        // The enabled state is set whether or not the property write that follows succeeds.
        ClipEditor.setClipBackgroundEnabled(taskContext.getStoryboard(), this.clipIndex, backgroundEnabled);
        int result = ClipEditor.setEffectPropData(taskContext.getStoryboard(), this.clipIndex, -10, clipBgParamData);
        if (result == 0) {
            this.clipCopy.setClipBgParamData(clipBgParamData);
        }
        return result == 0;
    }

    @Override
    public boolean isTrackable() {
        // Trackable only when an end position was given.
        return this.endPos != null;
    }

    @Override
    public List<ChangeEvent> buildModifyList() {
        List arrayList = new ArrayList();
        List arrayList2 = new ArrayList();
        if (this.clipCopy != null) {
            arrayList2.add(this.clipCopy);
        }
        ChangeEvent modifyEvent = new com.selvanex.mobile.engine.work.BaseTask.ClipChangeEvent(ModifyType.MODIFY_TYPE_UPDATE, arrayList2);
        if (arrayList2.size() < 1) {
            modifyEvent.type = ModifyType.MODIFY_TYPE_NEED_RELOAD;
        }
        arrayList.add(modifyEvent);
        return arrayList;
    }

    @Override
    public RefreshEvent createRefreshEvent(TaskContext taskContext) {
        RefreshEvent refreshEvent = new RefreshEvent();
        refreshEvent.refreshType = RefreshType.TYPE_REFRESH_EFFECT_AND_CLIP_ALL;
        refreshEvent.clipIndex = this.clipIndex;
        return refreshEvent;
    }
}
