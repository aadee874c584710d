/*
 * Sets the alpha of one effect in the storyboard and mirrors it into a cloned copy of the effect
 * model. executeSync applies mAlpha and executeAsync applies mOldAlpha, and both go through
 * applyAlpha. applyAlpha writes to the model only after the engine accepts the value. The refresh
 * event and the change event both target that single effect, found by group and mIndex.
 */
package com.selvanex.teldedex.sdk.effect;

import com.selvanex.mobile.engine.clip.EffectOperator;
import com.selvanex.mobile.engine.clip.util.EffectUtils;
import com.selvanex.mobile.engine.model.EffectDataModel;
import com.selvanex.mobile.engine.work.BaseTask;
import com.selvanex.mobile.engine.work.RefreshHandler;
import com.selvanex.mobile.engine.work.TaskContext;
import com.selvanex.mobile.engine.work.base.ClipEvent;

import java.util.ArrayList;
import java.util.List;

public class EffectAlphaAction extends ClipEvent {
    private float mAlpha;
    private float mOldAlpha;
    /**
     * Position of the effect within its group, set by the constructor.
     */
    private int mIndex = 0;

    @Override
    public boolean executeSync(TaskContext task) {
        return applyAlpha(task, mAlpha);
    }

    private boolean applyAlpha(TaskContext task, float alpha) {
        if (this.effectDataModel == null) {
            return false;
        }
        // The engine returns 0 on success. Any other code leaves effectDataModel.alpha unchanged,
        // so the model keeps matching the storyboard.
        int ret = EffectOperator.setEffectAlpha(task.getStoryboard(), getGroupId(), this.mIndex, alpha);
        if (ret != 0) {
            return false;
        }
        this.effectDataModel.alpha = alpha;
        return true;
    }

    public EffectAlphaAction(int index, EffectDataModel dataModel, float oldAlpha, float newAlpha) {
        this.mIndex = index;
        try {
            // Clone failures are swallowed; applyAlpha then returns false if effectDataModel is
            // null.
            this.effectDataModel = dataModel.clone();
        } catch (Throwable ignored) {
        }
        this.mAlpha = oldAlpha;
        this.mOldAlpha = newAlpha;
    }

    @Override
    public boolean isUndoable() {
        // A negative mOldAlpha, such as -1, marks the action as not undoable; 0 and above count as
        // undoable.
        return this.mOldAlpha >= 0.0f;
    }

    @Override
    public List<BaseTask.ChangeEvent> getChangeEvents() {
        List<BaseTask.ChangeEvent> changeEvents = new ArrayList<>();
        List<EffectDataModel> dataModels = new ArrayList<>();
        dataModels.add(this.effectDataModel);
        // Reported as an update carrying the cloned model, whose alpha holds the last value that
        // was applied successfully.
        changeEvents.add(new BaseTask.EffectModifyData(BaseTask.ModifyType.MODIFY_TYPE_UPDATE, getGroupId(), dataModels));
        return changeEvents;
    }

    @Override
    public boolean canSwapStoryboard() {
        return false;
    }

    @Override
    public boolean supportsReload() {
        return true;
    }

    @Override
    public boolean executeAsync(TaskContext task) {
        return applyAlpha(task, mOldAlpha);
    }

    @Override
    public RefreshHandler.RefreshEvent createRefreshEvent(TaskContext task) {
        RefreshHandler.RefreshEvent event = new RefreshHandler.RefreshEvent();
        event.refreshType = RefreshHandler.RefreshType.TYPE_REFRESH_EFFECT;
        event.effect = EffectUtils.getEffect(task.getStoryboard(), getGroupId(), this.mIndex);
        return event;
    }

    @Override
    public int getGroupId() {
        return this.effectDataModel.groupId;
    }
}
