/*
 * Deletes a batch of effects from one group, with the group fixed at construction instead of read
 * from each model. executeSync finds each model's current index through the settings by unique id
 * and deletes it, keeping only the successful deletes in mDeletedModels. It reports success even
 * if none succeeded. getChangeEvents reports that list as a multi-delete, or as a multi-add when
 * isApplying() is true, and the refresh always covers all effects. executeAsync makes no change
 * and returns false.
 */
package com.selvanex.teldedex.sdk.effect;

import com.selvanex.mobile.engine.clip.EffectOperator;
import com.selvanex.mobile.engine.model.EffectDataModel;
import com.selvanex.mobile.engine.work.BaseTask;
import com.selvanex.mobile.engine.work.RefreshHandler;
import com.selvanex.mobile.engine.work.TaskContext;
import com.selvanex.mobile.engine.work.base.ClipEvent;

import java.util.ArrayList;
import java.util.List;

public class EffectMultiDeleteAction extends ClipEvent {
    private List<EffectDataModel> mEffectModels;
    private ArrayList<EffectDataModel> mDeletedModels;
    /**
     * Used for every delete and for the change event, whatever each model's own groupId is.
     */
    private int mGroupId = 0;

    public EffectMultiDeleteAction(List<EffectDataModel> list, int groupId) {
        this.mDeletedModels = new ArrayList();
        // A shallow copy, so later changes to the caller's list do not change which models are
        // processed; a null list throws here.
        this.mEffectModels = new ArrayList(list);
        this.mGroupId = groupId;
    }

    @Override
    public boolean executeSync(TaskContext context) {
        this.mDeletedModels.clear();
        // Walks the list from last to first, so mDeletedModels holds the deleted models in reverse
        // input order. Each index is looked up by unique id just before its delete.
        for (int size = this.mEffectModels.size() - 1; size >= 0; size--) {
            EffectDataModel effectDataModel = this.mEffectModels.get(size);
            if (effectDataModel != null) {
                // The index lookup uses the model's own groupId, while the delete below uses
                // mGroupId.
                int effectIndex = context.getSettings().getEffectIndex(effectDataModel.getUniqueId(), effectDataModel.groupId);
                // A failed delete is skipped without error; the model is simply left out of
                // mDeletedModels.
                if (EffectOperator.deleteEffect(context.getStoryboard(), getGroupId(), effectIndex) == 0) {
                    this.mDeletedModels.add(effectDataModel);
                }
            }
        }
        // Always true, even when every delete failed or the list was empty.
        return true;
    }

    @Override
    public boolean isUndoable() {
        return true;
    }

    @Override
    public List<BaseTask.ChangeEvent> getChangeEvents() {
        List<BaseTask.ChangeEvent> changeEvents = new ArrayList();
        BaseTask.EffectModifyData effectModifyData = new BaseTask.EffectModifyData(BaseTask.ModifyType.MODIFY_TYPE_DEL_MULTI,
                getGroupId(), this.mDeletedModels);
        if (isApplying()) {
            effectModifyData.type = BaseTask.ModifyType.MODIFY_TYPE_ADD_MULTI;
        }
        changeEvents.add(effectModifyData);
        return changeEvents;
    }

    @Override
    public int getGroupId() {
        return this.mGroupId;
    }

    @Override
    public boolean executeAsync(TaskContext context) {
        return false;
    }

    @Override
    public RefreshHandler.RefreshEvent createRefreshEvent(TaskContext context) {
        RefreshHandler.RefreshEvent refreshEvent = new RefreshHandler.RefreshEvent();
        refreshEvent.refreshType = RefreshHandler.RefreshType.TYPE_REFRESH_EFFECT_ALL;
        return refreshEvent;
    }
}
