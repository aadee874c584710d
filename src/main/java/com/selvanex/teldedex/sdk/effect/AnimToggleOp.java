/*
 * Switches the animation flag of one effect on or off. executeSync applies the requested value and
 * executeAsync applies its inverse, both through applyAnimOn. That method changes the engine
 * effect first and copies the value into the cloned model's text bubble info only when the engine
 * reports success. The cloned model travels in the update change event, and the refresh targets
 * the effect found by group id and index.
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

public class AnimToggleOp extends ClipEvent {
    private int effectIndex;
    public boolean animOn;

    /**
     * Reads the flag from the model's text bubble info whenever a scale-rotate state exists, so it
     * reflects the last successful apply; otherwise it falls back to the requested value.
     */
    public boolean isAnimOn() {
        if (this.effectDataModel.getScaleRotateViewState() != null) {
            return this.effectDataModel.getScaleRotateViewState().mTextBubbleInfo.isAnimOn;
        }
        return this.animOn;
    }

    @Override
    public boolean executeSync(TaskContext context) {
        if (this.effectDataModel == null) {
            return false;
        }
        return applyAnimOn(context, this.animOn);
    }

    private boolean applyAnimOn(TaskContext context, boolean animOn) {
        boolean applyOk = false;
        // EffectUtils.setAnimationDisabled receives animOn and returns 0 on success; any other
        // code leaves the model unchanged and fails the call.
        if (EffectUtils.setAnimationDisabled(EffectUtils.getEffect(context.getStoryboard(), getGroupId(), this.effectIndex), animOn) == 0) {
            applyOk = true;
        }
        if (applyOk) {
            this.effectDataModel.getScaleRotateViewState().mTextBubbleInfo.isAnimOn = animOn;
        }
        return applyOk;
    }

    public AnimToggleOp(int index, EffectDataModel effectDataModel, boolean animOn) {
        this.effectIndex = index;
        // If cloning throws, the exception is swallowed and the model field is not assigned from
        // this argument.
        try {
            this.effectDataModel = effectDataModel.clone();
        } catch (Throwable th) {
        }
        this.animOn = animOn;
    }

    @Override
    public boolean supportUndo() {
        return true;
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
    public int getGroupId() {
        return this.effectDataModel.groupId;
    }

    @Override
    public boolean supportsReload() {
        return false;
    }

    @Override
    public boolean executeAsync(TaskContext context) {
        // Applies !animOn through the same path, so the engine and the model both move to the
        // other state.
        return applyAnimOn(context, !this.animOn);
    }

    @Override
    public RefreshEvent createRefreshEvent(TaskContext context) {
        RefreshEvent refreshEvent = new RefreshEvent();
        refreshEvent.refreshType = RefreshType.TYPE_REFRESH_EFFECT;
        refreshEvent.effect = EffectUtils.getEffect(context.getStoryboard(), getGroupId(), this.effectIndex);
        return refreshEvent;
    }
}
