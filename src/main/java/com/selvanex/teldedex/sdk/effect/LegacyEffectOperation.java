/*
 * Applies an effect model to the storyboard on one track through
 * EffectApplyUtils.applyEffectModel, passing the export size and the storyboard's stream size.
 * executeSync works from the inherited effectDataModel. executeAsync and needsRefresh use the
 * private dataModel field, as does getEffectDataModel while isApplying is true, so the model in
 * getChangeEvents depends on that state. The group id is always read from effectDataModel, and the
 * refresh event points at the effect found by that group id and trackIndex.
 */
package com.selvanex.teldedex.sdk.effect;

import teldedex.engine.clip.QEffect;

import com.selvanex.mobile.engine.clip.EffectApplyUtils;
import com.selvanex.mobile.engine.clip.util.EffectUtils;
import com.selvanex.mobile.engine.clip.util.StoryboardUtil;
import com.selvanex.mobile.engine.model.EffectDataModel;
import com.selvanex.mobile.engine.work.BaseTask;
import com.selvanex.mobile.engine.work.RefreshHandler;
import com.selvanex.mobile.engine.work.TaskContext;
import com.selvanex.mobile.engine.work.base.ClipEvent;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class LegacyEffectOperation extends ClipEvent {
    /**
     * Model used by executeAsync; whether it is null also decides needsRefresh.
     */
    private EffectDataModel dataModel;
    private int trackIndex;

    @Override
    public boolean executeSync(TaskContext taskContext) {
        // Only the inherited model is checked here; a null one fails before the storyboard is
        // touched.
        if(this.effectDataModel == null)
            return false;
        // A status of 0 from applyEffectModel counts as success.
        return EffectApplyUtils.applyEffectModel(
                taskContext.getStoryboard(),
                this.effectDataModel,
                this.trackIndex,
                taskContext.getExportSize(),
                StoryboardUtil.getStreamSizeOrNull(taskContext.getStoryboard())) == 0;
    }

    @Override
    public boolean needsRefresh()
    {
        return this.dataModel != null;
    }

    @Override
    public List<BaseTask.ChangeEvent> getChangeEvents()
    {
        List<BaseTask.ChangeEvent> changeList = new ArrayList<>();
        List<EffectDataModel> effectDataModels = new ArrayList<>();
        effectDataModels.add(this.getEffectDataModel());
        // The single model is wrapped in a list and reported as an update to this task's group.
        changeList.add(new BaseTask.EffectModifyData(BaseTask.ModifyType.MODIFY_TYPE_UPDATE, getGroupId(), effectDataModels));
        return changeList;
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
    public boolean executeAsync(TaskContext taskContext) {
        return EffectApplyUtils.applyEffectModel(
                taskContext.getStoryboard(), this.dataModel, this.trackIndex,
                taskContext.getExportSize(),
                StoryboardUtil.getStreamSizeOrNull(taskContext.getStoryboard())) == 0;
    }

    @Override
    public RefreshHandler.RefreshEvent createRefreshEvent(TaskContext taskContext) {
        // The effect is looked up again at refresh time, so evt.effect is null when no effect
        // matches the group and track.
        QEffect effect = EffectUtils.getEffect(taskContext.getStoryboard(), getGroupId(), this.trackIndex);
        RefreshHandler.RefreshEvent evt = new RefreshHandler.RefreshEvent();
        evt.refreshType = RefreshHandler.RefreshType.TYPE_REFRESH_EFFECT;
        evt.effect = effect;
        return evt;
    }

    @Override
    public EffectDataModel getEffectDataModel() {
        // getChangeEvents goes through this method, so the model it reports switches with
        // isApplying.
        if (isApplying()) {
            return this.dataModel;
        }
        return this.effectDataModel;
    }

    @Override
    public int getGroupId()
    {
        // Throws NullPointerException when effectDataModel is null, and both getChangeEvents and
        // createRefreshEvent reach this call.
        return effectDataModel.groupId;
    }
}
