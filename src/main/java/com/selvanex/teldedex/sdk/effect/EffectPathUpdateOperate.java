/*
 * Changes the effect file path of one storyboard effect, holding clones of a source model and an
 * optional destination model. executeSync writes the source clone through
 * EffectOperateUtils.updateEffectPath and executeAsync writes the destination clone. Both pass the
 * stored stream size and whether the two paths differ. getEffectDataModel and createRefreshEvent
 * then tell the caller which model and which refresh apply.
 */
package com.selvanex.teldedex.sdk.effect;

import com.selvanex.mobile.engine.clip.EffectOperateUtils;
import com.selvanex.mobile.engine.clip.util.EffectUtils;
import com.selvanex.mobile.engine.clip.util.StoryboardUtil;
import com.selvanex.mobile.engine.work.base.ClipEvent;
import com.selvanex.mobile.engine.model.EffectDataModel;
import com.selvanex.mobile.engine.work.BaseTask;
import com.selvanex.mobile.engine.work.RefreshHandler;
import com.selvanex.mobile.engine.work.TaskContext;

import java.util.ArrayList;
import java.util.List;

public class EffectPathUpdateOperate extends ClipEvent{

    private EffectDataModel newModel;
    private int groupIndex;

    /**
     * Null-safe comparison of the two paths. Both null gives false, exactly one null gives true,
     * and otherwise equals decides. With no destination model the result is false.
     */
    private boolean isEffectPathChanged(){
        if(newModel==null) return false;

        if(newModel.getEffectPath()!=null){
            return !newModel.getEffectPath().equals(effectDataModel.getEffectPath());
        }else {
            return effectDataModel.getEffectPath()!=null;
        }
    }

    @Override
    public boolean executeSync(TaskContext context){
        if(effectDataModel == null) return false;

        return 0==EffectOperateUtils.updateEffectPath(context.getStoryboard(), getGroupId(), groupIndex, effectDataModel,StoryboardUtil.getStoredStreamSize(context.getStoryboard()),isEffectPathChanged());
    }

    /**
     * Any failure is caught, including a null source whose clone call throws. The source model
     * then stays unassigned and executeSync returns false.
     */
    public EffectPathUpdateOperate(int index, EffectDataModel srcDataModel,EffectDataModel dstDataModel) {
        this.groupIndex = index;
        try {
            effectDataModel = srcDataModel.clone();
            if(dstDataModel!=null) {
                newModel = dstDataModel.clone();
            }
        } catch (Throwable e) {
            // a failed clone leaves the models unset
        }
    }


    @Override
    public boolean isRevertible() {
        return newModel!=null;
    }

    @Override
    public List<BaseTask.ChangeEvent> getModifyEvents() {
        List<BaseTask.ChangeEvent> result = new ArrayList<>();
        List<EffectDataModel> dataModels = new ArrayList<>();
        dataModels.add(getEffectDataModel());
        result.add(new BaseTask.EffectModifyData(BaseTask.ModifyType.MODIFY_TYPE_UPDATE, getGroupId(), dataModels));
        return result;
    }

    @Override
    public boolean canSwapStoryboard() {
        return false;
    }

    @Override
    public boolean supportsReload() {
        return true;
    }

    /**
     * newModel is passed even when null, and isRevertible reports false in that case.
     */
    @Override
    public boolean executeAsync(TaskContext context) {
        return 0==EffectOperateUtils.updateEffectPath(context.getStoryboard(), getGroupId(), groupIndex, newModel,StoryboardUtil.getStoredStreamSize(context.getStoryboard()),isEffectPathChanged());
    }

    @Override
    public EffectDataModel getEffectDataModel(){
        if(isApplying()){
            return newModel;
        }
        return effectDataModel;
    }

    @Override
    public int getGroupId() {
        return effectDataModel.groupId;
    }

    @Override
    public RefreshHandler.RefreshEvent createRefreshEvent(TaskContext context) {
        RefreshHandler.RefreshEvent refreshEvent = new RefreshHandler.RefreshEvent();
        // Group 3 refreshes all effects instead of looking up the single effect at groupIndex.
        if(effectDataModel.groupId == 3) {
            refreshEvent.refreshType = RefreshHandler.RefreshType.TYPE_REFRESH_EFFECT_ALL;
        } else {
            refreshEvent.refreshType = RefreshHandler.RefreshType.TYPE_REFRESH_EFFECT;
            refreshEvent.effect = EffectUtils.getEffect(context.getStoryboard(), getGroupId(), groupIndex);
        }
        return refreshEvent;
    }
}
