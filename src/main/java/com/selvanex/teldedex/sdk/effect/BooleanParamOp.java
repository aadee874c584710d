/*
 * Sets a boolean flag on one effect, found by the model's group id and effect index, through
 * EffectUtils.setEffectFlag. Unlike the other effect ops, it keeps the caller's model instead of a
 * clone. It offers no undo, reports no change events, and refreshes only that effect.
 */
package com.selvanex.teldedex.sdk.effect;

import com.selvanex.mobile.engine.clip.util.EffectUtils;
import com.selvanex.mobile.engine.model.EffectDataModel;
import com.selvanex.mobile.engine.work.BaseTask.ChangeEvent;
import com.selvanex.mobile.engine.work.RefreshHandler.RefreshEvent;
import com.selvanex.mobile.engine.work.RefreshHandler.RefreshType;
import com.selvanex.mobile.engine.work.TaskContext;
import com.selvanex.mobile.engine.work.base.ClipEvent;

import java.util.List;

public class BooleanParamOp extends ClipEvent {
    private int effectIndex;
    private boolean flagValue;

    public BooleanParamOp(int index, EffectDataModel effectDataModel, boolean flagValue) {
        this.effectIndex = index;
        this.effectDataModel = effectDataModel;
        this.flagValue = flagValue;
    }

    @Override
    public boolean executeSync(TaskContext context) {
        // The engine returns 0 on success; any other code makes the call fail.
        return EffectUtils.setEffectFlag(EffectUtils.getEffect(context.getStoryboard(), getGroupId(), this.effectIndex), this.flagValue) == 0;
    }

    @Override
    public boolean supportUndo() {
        return false;
    }

    @Override
    public List<ChangeEvent> getChangeEvents() {
        return null;
    }

    @Override
    public int getGroupId() {
        return this.effectDataModel.groupId;
    }

    @Override
    public boolean executeAsync(TaskContext context) {
        // There is no reverse step, so this reports failure without touching the effect.
        return false;
    }

    @Override
    public RefreshEvent createRefreshEvent(TaskContext context) {
        RefreshEvent refreshEvent = new RefreshEvent();
        refreshEvent.refreshType = RefreshType.TYPE_REFRESH_EFFECT;
        refreshEvent.effect = EffectUtils.getEffect(context.getStoryboard(), getGroupId(), this.effectIndex);
        return refreshEvent;
    }
}
