/*
 * Applies an effect model's mix path to a text sub-item of a storyboard effect at a fixed index,
 * and can apply a second model the other way. The constructor clones the source model into the
 * inherited effectDataModel. executeSync applies that clone and executeAsync applies newModel.
 * Before applying, each records in applied whether the storyboard path differs from the path about
 * to be set. createRefreshEvent reads applied to choose between a display refresh and an effect
 * refresh.
 */
package com.selvanex.teldedex.sdk.effect;

import teldedex.engine.clip.QEffect;

import com.selvanex.mobile.engine.clip.util.EffectUtils;
import com.selvanex.mobile.engine.work.base.ClipEvent;
import com.selvanex.mobile.engine.model.EffectDataModel;
import com.selvanex.mobile.engine.work.BaseTask;
import com.selvanex.mobile.engine.work.RefreshHandler;
import com.selvanex.mobile.engine.work.TaskContext;

import java.util.ArrayList;
import java.util.List;

public class EffectModelUpdateOperate extends ClipEvent {

    private EffectDataModel newModel;
    private int index;
    /**
     * Result of the last path-change check. It starts true, so a refresh event built before any
     * execute asks for a full effect refresh.
     */
    private boolean applied = true;
    /** Set when the views need not follow this update (no target or key frame refresh). */
    public boolean skipRefresh;

    public EffectModelUpdateOperate(int index, EffectDataModel srcModel, EffectDataModel dstModel) {
        this.index = index;
        this.newModel = dstModel;
        // A null source or a failed clone leaves effectDataModel unassigned, and the failure is
        // only printed.
        try {
            if (srcModel != null) {
                effectDataModel = srcModel.clone();
            }
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
    }

    private boolean applyToStoryboard(TaskContext context) {
        if(effectDataModel == null) return false;

        // The path check runs before applyTextSubItem because afterwards the storyboard already
        // holds the new path. Success means applyTextSubItem returned 0. This path passes false as
        // its last argument, while executeAsync passes true.
        applied = EffectUtils.isSubItemPathChanged(context.getStoryboard(), effectDataModel.groupId, index, effectDataModel.getPipMixInfo().getPath());
        return 0 == EffectUtils.applyTextSubItem(context.getStoryboard(), effectDataModel.groupId, index, effectDataModel.getPipMixInfo().getPath(), effectDataModel.alphaOverlay, false);
    }

    @Override
    public boolean executeSync(TaskContext context) {
        return applyToStoryboard(context);
    }

    @Override
    public boolean isRevertible() {
        return newModel!=null;
    }

    @Override
    public List<BaseTask.ChangeEvent> getModifyEvents() {
        List<BaseTask.ChangeEvent> result = new ArrayList<>();

        List<EffectDataModel> dataModels = new ArrayList<>();
        dataModels.add(effectDataModel);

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

    @Override
    public boolean executeAsync(TaskContext context) {
        // Without a destination model there is nothing to apply, which matches isRevertible
        // returning false.
        if(newModel==null) return false;


        applied = EffectUtils.isSubItemPathChanged(context.getStoryboard(), effectDataModel.groupId, index, newModel.getPipMixInfo().getPath());
        return 0 == EffectUtils.applyTextSubItem(context.getStoryboard(), newModel.groupId, index, newModel.getPipMixInfo().getPath(), newModel.alphaOverlay, true);
    }

    @Override
    public RefreshHandler.RefreshEvent createRefreshEvent(TaskContext context) {
        QEffect qEffect = EffectUtils.getEffect(context.getStoryboard(), getGroupId(), index);
        RefreshHandler.RefreshEvent refreshEvent = new RefreshHandler.RefreshEvent();
        // Only a run where isApplying() is false and the path was unchanged gets the lighter
        // display refresh. Every other case refreshes the QEffect looked up at index.
        if(!isApplying() && !applied){
            refreshEvent.refreshType = RefreshHandler.RefreshType.TYPE_REFRESH_DISPLAY;
        }else{
            refreshEvent.refreshType = RefreshHandler.RefreshType.TYPE_REFRESH_EFFECT;
            refreshEvent.effect = qEffect;
        }
        return refreshEvent;
    }


    @Override
    public int getGroupId() {
        return effectDataModel.groupId;
    }
}
