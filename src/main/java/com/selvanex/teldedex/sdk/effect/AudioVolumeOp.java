/*
 * Sets the volume of one effect and can set it back. executeSync applies audioVolume and
 * executeAsync applies restoreVolume, both through applyVolume. applyVolume writes to the engine
 * and mirrors the value into the cloned model only on success. Undo is offered only when a
 * non-negative restore volume was given, and the op reports itself as mergeable.
 */
package com.selvanex.teldedex.sdk.effect;

import com.selvanex.mobile.engine.clip.util.EffectUtils;
import com.selvanex.mobile.engine.model.EffectDataModel;
import com.selvanex.mobile.engine.work.BaseTask.ChangeEvent;
import com.selvanex.mobile.engine.work.BaseTask.EffectModifyData;
import com.selvanex.mobile.engine.work.BaseTask.ModifyType;
import com.selvanex.mobile.engine.work.RefreshHandler.RefreshEvent;
import com.selvanex.mobile.engine.work.RefreshHandler.RefreshType;
import com.selvanex.mobile.engine.work.TaskContext;
import com.selvanex.mobile.engine.work.base.ClipEvent;

import java.util.ArrayList;
import java.util.List;

public class AudioVolumeOp extends ClipEvent {
    private int effectIndex;
    private int audioVolume;
    private int restoreVolume;

    @Override
    public boolean executeSync(TaskContext context) {
        return applyVolume(context, this.audioVolume);
    }

    private boolean applyVolume(TaskContext context, int volume) {
        boolean applyOk = false;
        if (this.effectDataModel == null) {
            return false;
        }
        // EffectUtils.setEffectVolume returns 0 on success. Only then is the model's audioVolume
        // updated, so the update event carries the volume actually applied.
        if (EffectUtils.setEffectVolume(context.getStoryboard(), getGroupId(), this.effectIndex, volume) == 0) {
            applyOk = true;
        }
        if (applyOk) {
            this.effectDataModel.audioVolume = volume;
        }
        return applyOk;
    }

    public AudioVolumeOp(int index, EffectDataModel effectDataModel, int originalVolume, int restoreVolume) {
        this.effectIndex = index;
        // If cloning throws, the exception is swallowed and the model field is not assigned from
        // this argument.
        try {
            this.effectDataModel = effectDataModel.clone();
        } catch (Throwable th) {
        }
        // audioVolume takes the constructor's originalVolume argument; it is the value executeSync
        // applies.
        this.audioVolume = originalVolume;
        this.restoreVolume = restoreVolume;
    }

    @Override
    public boolean supportUndo() {
        // A negative restoreVolume means there is no value to return to. For example, -1 disables
        // undo, while 0 still allows restoring to zero.
        return this.restoreVolume >= 0;
    }

    @Override
    public List<ChangeEvent> getChangeEvents() {
        List<ChangeEvent> arrayList = new ArrayList<>();
        List<EffectDataModel> arrayList2 = new ArrayList<>();
        arrayList2.add(this.effectDataModel);
        arrayList.add(new EffectModifyData(ModifyType.MODIFY_TYPE_UPDATE, getGroupId(), arrayList2));
        return arrayList;
    }

    @Override
    public boolean isReady() {
        return false;
    }

    @Override
    public int getGroupId() {
        return this.effectDataModel.groupId;
    }

    @Override
    public boolean supportsReload() {
        return false;
    }

    @Override
    public boolean canMerge() {
        return true;
    }

    @Override
    public boolean executeAsync(TaskContext context) {
        return applyVolume(context, this.restoreVolume);
    }

    @Override
    public RefreshEvent createRefreshEvent(TaskContext context) {
        RefreshEvent refreshEvent = new RefreshEvent();
        refreshEvent.refreshType = RefreshType.TYPE_REFRESH_DISPLAY;
        return refreshEvent;
    }
}
