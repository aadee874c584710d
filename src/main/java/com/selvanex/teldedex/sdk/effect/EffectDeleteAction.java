/*
 * Deletes one effect from the storyboard by group and index, and can put it back. executeSync
 * deletes the effect at mEffectIndex. executeAsync re-adds the cloned model and moves it from the
 * end of its group back to mEffectIndex. Both clear mEffectModels and refill it only on success,
 * so change events list the model only when the last execute worked. getGroupId falls back to the
 * group captured in the constructor when there is no clone.
 */
package com.selvanex.teldedex.sdk.effect;

import com.selvanex.mobile.engine.clip.EffectOperator;
import com.selvanex.mobile.engine.clip.util.EffectUtils;
import com.selvanex.mobile.engine.clip.util.StoryboardUtil;
import com.selvanex.mobile.engine.model.EffectDataModel;
import com.selvanex.mobile.engine.work.BaseTask;
import com.selvanex.mobile.engine.work.RefreshHandler;
import com.selvanex.mobile.engine.work.TaskContext;
import com.selvanex.mobile.engine.work.base.ClipEvent;

import java.util.ArrayList;
import java.util.List;

public class EffectDeleteAction extends ClipEvent {
    private boolean mbUndoable;
    private int mEffectIndex;
    /**
     * Read from the caller's model before cloning and used by getGroupId when effectDataModel is
     * null. It stays 0 when the constructor receives null.
     */
    private int mFallbackGroupId;
    private ArrayList<EffectDataModel> mEffectModels = new ArrayList();

    public void setUndoable(boolean undoable) {
        this.mbUndoable = undoable;
    }

    @Override
    public boolean executeSync(TaskContext context) {
        // Returns false before touching the storyboard, and mEffectModels is left as it was.
        if (this.effectDataModel == null) {
            return false;
        }
        this.mEffectModels.clear();
        int deleteEffect = EffectOperator.deleteEffect(context.getStoryboard(), getGroupId(), this.mEffectIndex);
        if (deleteEffect == 0) {
            this.mEffectModels.add(this.effectDataModel);
        }
        return deleteEffect == 0;
    }

    @Override
    public int getGroupId() {
        if (this.effectDataModel != null) {
            return this.effectDataModel.groupId;
        }
        return this.mFallbackGroupId;
    }

    public EffectDeleteAction(int effectIndex, EffectDataModel fileModel) {
        this.mbUndoable = true;
        this.mEffectIndex = effectIndex;
        if (fileModel != null) {
            this.mFallbackGroupId = fileModel.groupId;
        }
        try {
            // A null fileModel makes this call throw. That is caught, which leaves effectDataModel
            // as it was and mFallbackGroupId at 0.
            this.effectDataModel = fileModel.clone();
        } catch (Throwable e) {
        }
    }

    @Override
    public boolean isUndoable() {
        return this.mbUndoable;
    }

    @Override
    public List<BaseTask.ChangeEvent> getChangeEvents() {
        List<BaseTask.ChangeEvent> result = new ArrayList();
        BaseTask.EffectModifyData effectModifyData = new BaseTask.EffectModifyData(BaseTask.ModifyType.MODIFY_TYPE_DEL,
                getGroupId(), this.mEffectModels);
        // When isApplying() is true the event becomes an add at mEffectIndex; a plain delete
        // carries no index.
        if (isApplying()) {
            effectModifyData.type = BaseTask.ModifyType.MODIFY_TYPE_ADD;
            effectModifyData.index = this.mEffectIndex;
        }
        result.add(effectModifyData);
        return result;
    }

    @Override
    public boolean canSwapStoryboard() {
        return false;
    }

    @Override
    public boolean executeAsync(TaskContext context) {
        this.mEffectModels.clear();
        // Despite its name, deleteEffect holds the result code of addEffect here, where 0 means
        // success.
        int deleteEffect = EffectOperator.addEffect(context.getStoryboard(), this.effectDataModel, context.getExportSize(),
                StoryboardUtil.getStoredStreamSize(context.getStoryboard()));
        // With four effects after the re-add, effectCountOf is 3. An mEffectIndex of 1 moves the
        // effect from 3 to 1, while an index of 3 needs no move.
        int effectCountOf = EffectUtils.getEffectCountOf(context.getStoryboard(), getGroupId()) - 1;
        if (deleteEffect == 0 && effectCountOf != this.mEffectIndex) {
            EffectOperator.moveEffect(context.getStoryboard(), getGroupId(), effectCountOf, this.mEffectIndex);
        }
        if (deleteEffect == 0) {
            this.mEffectModels.add(this.effectDataModel);
        }
        return deleteEffect == 0;
    }

    @Override
    public RefreshHandler.RefreshEvent createRefreshEvent(TaskContext context) {
        RefreshHandler.RefreshEvent refreshEvent = new RefreshHandler.RefreshEvent();
        // When not applying, every effect is refreshed; otherwise only the effect restored at
        // mEffectIndex is.
        if (!isApplying()) {
            refreshEvent.refreshType = RefreshHandler.RefreshType.TYPE_REFRESH_EFFECT_ALL;
        } else {
            refreshEvent.refreshType = RefreshHandler.RefreshType.TYPE_REFRESH_EFFECT_ADD;
            refreshEvent.effect = EffectUtils.getEffect(context.getStoryboard(), getGroupId(), this.mEffectIndex);
        }
        return refreshEvent;
    }
}
