/*
 * Pushes a list of effect models back into the storyboard and skips any that have key frames. For
 * each remaining model it finds the current index by unique id in the settings and runs an
 * EffectPathUpdateOperate for that index. It then calls EffectOperator.updateEffect with the
 * export size and the stored stream size. Results of both steps are ignored. The group is fixed at
 * 3 whatever the models' own groups are, and the change event asks for a reload without a model
 * list.
 */
package com.selvanex.teldedex.sdk.effect;

import com.selvanex.mobile.engine.clip.EffectOperator;
import com.selvanex.mobile.engine.clip.util.StoryboardUtil;
import com.selvanex.mobile.engine.model.EffectDataModel;
import com.selvanex.mobile.engine.work.BaseTask;
import com.selvanex.mobile.engine.work.RefreshHandler;
import com.selvanex.mobile.engine.work.TaskContext;
import com.selvanex.mobile.engine.work.base.ClipEvent;

import java.util.ArrayList;
import java.util.List;

public class EffectReloadAction extends ClipEvent {
    private List<EffectDataModel> mEffectModels;

    public EffectReloadAction(List<EffectDataModel> list) {
        // A shallow copy of the caller's list; a null list throws here.
        this.mEffectModels = new ArrayList(list);
    }

    @Override
    public int getGroupId() {
        // Fixed at 3 for the change event, while the lookups in executeSync use each model's own
        // groupId.
        return 3;
    }

    @Override
    public boolean executeSync(TaskContext context) {
        if (this.mEffectModels == null) {
            return false;
        }
        for (EffectDataModel effectDataModel : this.mEffectModels) {
            if (effectDataModel != null) {
                // Effects with key frames are left untouched
                if (effectDataModel.keyFrameRanges != null && effectDataModel.keyFrameRanges.size() > 0) {
                    continue;
                }
                int effectIndex = context.getSettings().getEffectIndex(effectDataModel.getUniqueId(), effectDataModel.groupId);
                // Runs before updateEffect for the same index, and its return value is not
                // checked.
                new EffectPathUpdateOperate(effectIndex, effectDataModel, null).executeSync(context);
                // The result code is ignored, so one failed update does not stop the loop or
                // change the return value.
                EffectOperator.updateEffect(context.getStoryboard(), effectDataModel, effectIndex, context.getExportSize(), StoryboardUtil.getStoredStreamSize(context.getStoryboard()));
            }
        }
        return true;
    }

    @Override
    public boolean isUndoable() {
        return true;
    }

    @Override
    public boolean canSwapStoryboard() {
        return true;
    }

    @Override
    public RefreshHandler.RefreshEvent createRefreshEvent(TaskContext context) {
        RefreshHandler.RefreshEvent refreshEvent = new RefreshHandler.RefreshEvent();
        refreshEvent.refreshType = RefreshHandler.RefreshType.TYPE_REFRESH_EFFECT_ALL;
        return refreshEvent;
    }

    @Override
    public boolean executeAsync(TaskContext context) {
        // Makes no storyboard change and reports success.
        return true;
    }

    @Override
    public List<BaseTask.ChangeEvent> getChangeEvents() {
        List<com.selvanex.mobile.engine.work.BaseTask.ChangeEvent> list = new ArrayList<>();
        // Carries null instead of a model list, so receivers get only the reload request and group
        // 3.
        list.add(new BaseTask.EffectModifyData(BaseTask.ModifyType.MODIFY_TYPE_NEED_RELOAD, getGroupId(), null));
        return list;
    }
}
