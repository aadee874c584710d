/*
 * Re-adds a list of effect models to the storyboard as one group-3 operation, optionally clearing
 * group 3 first. The constructor gives each model a fresh unique id. executeSync reloads the
 * settings' effect lists and shifts main-list layers when needed through an
 * EffectMultiUpdateOperate. It then adds each model whose range fits within the storyboard.
 * processedModels collects the added models for getModifyEvents.
 */
package com.selvanex.teldedex.sdk.effect;

import android.util.Log;

import com.selvanex.mobile.engine.clip.EffectOperateUtils;
import com.selvanex.mobile.engine.clip.util.StoryboardUtil;
import com.selvanex.mobile.engine.clip.util.UniqueIdGenerator;
import com.selvanex.mobile.engine.work.base.ClipEvent;
import com.selvanex.mobile.engine.model.EffectDataModel;
import com.selvanex.mobile.engine.model.effect.utils.EffectRangeUtils;
import com.selvanex.mobile.engine.work.BaseTask;
import com.selvanex.mobile.engine.work.RefreshHandler;
import com.selvanex.mobile.engine.work.TaskContext;

import java.util.ArrayList;
import java.util.List;

public class EffectReloadOperate extends ClipEvent {

    private  List<EffectDataModel> models;
    private ArrayList<EffectDataModel> processedModels = new ArrayList<>();
    /**
     * When true, group 3 is emptied before adding, and executeSync succeeds even if no model is
     * added.
     */
    private boolean forceApply;

    @Override
    public boolean executeSync(TaskContext context) {
        // Cleared first so a repeated run reports only the models added in that run.
        processedModels.clear();

        if(forceApply) {
            if(!applyBaseGroup(context)) {
                return false;
            }
        }
        // The reload comes after the optional deletion so the main effect list reflects it before
        // layers are checked.
        context.getSettings().reloadEffects();

        List<EffectDataModel> modelList = context.getSettings().getMainEffectList();
        shiftLayersIfOverlap(modelList, context);

        int count = 0;
        // A model ends at position plus length. With position 4000, length 2000 and a storyboard
        // of 5000, 6000 > 5000 and the model is skipped.
        for(EffectDataModel model : models) {
            // skip models without a range or reaching past the storyboard end
            if(model == null || model.getDestRange() == null ||
                    model.getDestRange().getmPosition() + model.getDestRange().getmTimeLength() > context.getStoryboard().getDuration()) {
                continue;
            }

            Log.d("fuck", "datamodel:"+model.toString());

            if(0 == EffectOperateUtils.addEffect(context.getStoryboard(), model,
                    context.getExportSize(), StoryboardUtil.getStoredStreamSize(context.getStoryboard()))) {
                count += 1;
                processedModels.add(model);
            }
        }

        if(forceApply) {
            return true;
        }

        return count > 0;
    }

    /**
     * If any model's layer id lies strictly between LAYER_ID_INIT and LAYER_ID_INIT + 1, every
     * non-null model's layer id rises by one. The whole list is then pushed to the storyboard
     * through an EffectMultiUpdateOperate. The method returns true when nothing needed shifting.
     */
    private boolean shiftLayersIfOverlap(List<EffectDataModel> modelList, TaskContext taskContext) {
        boolean hasOverlap = false;
        for(EffectDataModel dataModel : modelList) {
            if(dataModel == null) continue;
            if(dataModel.effectLayerId-EffectRangeUtils.LAYER_ID_INIT < 1 && dataModel.effectLayerId-EffectRangeUtils.LAYER_ID_INIT > 0) {
                hasOverlap = true;
                break;
            }
        }
        if(hasOverlap) {
            for(EffectDataModel dataModel : modelList) {
                if(dataModel == null) continue;
                dataModel.effectLayerId += 1;
            }
            EffectMultiUpdateOperate operate = new EffectMultiUpdateOperate(modelList, getGroupId());
            return operate.executeSync(taskContext);
        }
        return true;
    }

    public EffectReloadOperate(List<EffectDataModel> dataModels, boolean forceApply) {
        List<String> keys = new ArrayList<>();
        for(EffectDataModel model : dataModels) {
            if(model == null) continue;
            // Each id is created against the ids issued so far in this list. It is written onto
            // the caller's own model objects, since only the list itself is copied.
            model.setUniqueId(UniqueIdGenerator.createUniqueId(keys));
            keys.add(model.getUniqueId());

        }
        models = new ArrayList<>(dataModels);
        this.forceApply = forceApply;
    }


    @Override
    public boolean isRevertible() {
        return true;
    }



    @Override
    public List<BaseTask.ChangeEvent> getModifyEvents() {
        List<BaseTask.ChangeEvent> result = new ArrayList<>();
        result.add(new BaseTask.EffectModifyData(BaseTask.ModifyType.MODIFY_TYPE_NEED_RELOAD, getGroupId(), processedModels));
        return result;
    }

    @Override
    public boolean canSwapStoryboard() {
        return super.canSwapStoryboard();
    }

    @Override
    public boolean executeAsync(TaskContext context) {

        return true;
    }

    @Override
    public RefreshHandler.RefreshEvent createRefreshEvent(TaskContext context) {
        RefreshHandler.RefreshEvent refreshEvent = new RefreshHandler.RefreshEvent();
        refreshEvent.refreshType = RefreshHandler.RefreshType.TYPE_REFRESH_EFFECT_ALL;
        return refreshEvent;
    }

    /**
     * Reloads settings so the group-3 list is current, then deletes every effect in that list
     * through EffectMultiDeleteAction.
     */
    public boolean applyBaseGroup(TaskContext taskContext) {
        taskContext.getSettings().reloadEffects();
        return new EffectMultiDeleteAction(taskContext.getSettings().getEffectsByGroup(3),
                3).executeSync(taskContext);
    }

    @Override
    public int getGroupId() {
        return 3;
    }
}
