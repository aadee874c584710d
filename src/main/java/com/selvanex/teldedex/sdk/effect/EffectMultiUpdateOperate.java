/*
 * Updates several effects of one group in a single step by running an EffectRangeOperate for each
 * model with no destination model, so the batch cannot be reverted. executeSync gathers the models
 * that succeeded into appliedModels. getModifyEvents then reports them as one multi-update change.
 */
package com.selvanex.teldedex.sdk.effect;

import com.selvanex.mobile.engine.work.base.ClipEvent;
import com.selvanex.mobile.engine.model.EffectDataModel;
import com.selvanex.mobile.engine.work.BaseTask;
import com.selvanex.mobile.engine.work.RefreshHandler;
import com.selvanex.mobile.engine.work.TaskContext;

import java.util.ArrayList;
import java.util.List;

public class EffectMultiUpdateOperate extends ClipEvent {

    private List<EffectDataModel> models;
    private ArrayList<EffectDataModel> appliedModels = new ArrayList<>();
    private int groupId;

    public EffectMultiUpdateOperate(List<EffectDataModel> datas ,int groupId) {
        // The list is copied so later changes to the caller's list do not alter the batch. A null
        // list makes executeSync return false.
        if(datas!=null) {
            models = new ArrayList<>(datas);
        }
        this.groupId = groupId;
    }


    @Override
    public boolean executeSync(TaskContext context) {
        if(models == null) return false;

        // Null entries are skipped but still count toward totalModels. For three models with one
        // null and two successes, 2 != 3 and the result is false.
        int totalModels, successModels = 0;
        totalModels = models.size();
        for(EffectDataModel dataModel : models) {
            if(dataModel==null) continue;
            // The index comes from the settings by unique id and the model's own groupId, not from
            // this operation's groupId field.
            int index = context.getSettings().getEffectIndex(dataModel.getUniqueId(), dataModel.groupId);
            EffectRangeOperate operate = new EffectRangeOperate(index, dataModel, null);
            if(operate.executeSync(context)) {
                successModels += 1;
                appliedModels.add(dataModel);
            }
        }

        return successModels == totalModels;
    }

    @Override
    public boolean isRevertible() {
        return false;
    }

    @Override
    public List<BaseTask.ChangeEvent> getModifyEvents() {
        List<BaseTask.ChangeEvent> result = new ArrayList<>();

        List<EffectDataModel> dataModels = new ArrayList<>();
        dataModels.addAll(appliedModels);
        result.add(new BaseTask.EffectModifyData(BaseTask.ModifyType.MODIFY_TYPE_UPDATE_MULTI, getGroupId(), dataModels));
        return result;
    }

    @Override
    public boolean executeAsync(TaskContext context) {
        return false;
    }

    @Override
    public RefreshHandler.RefreshEvent createRefreshEvent(TaskContext context) {
        RefreshHandler.RefreshEvent refreshEvent = new RefreshHandler.RefreshEvent();
        refreshEvent.refreshType = RefreshHandler.RefreshType.TYPE_REFRESH_EFFECT;
        return refreshEvent;
    }

    @Override
    public int getGroupId() {
        return groupId;
    }
}
