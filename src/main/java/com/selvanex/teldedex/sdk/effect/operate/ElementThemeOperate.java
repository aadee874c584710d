/*
 * Clears every effect of group 1 and turns the cover subtitle feature on again, as a recorded step
 * that reports an effect change and asks for a full effect refresh from time 0. apply deletes from
 * the last index down, then calls CoverSubtitleUtil.enableFeature and fixEffects for group 1. Its
 * result is that of enableFeature.
 */
package com.selvanex.teldedex.sdk.effect.operate;

import com.selvanex.teldedex.sdk.effect.EffectDeleteAction;
import com.selvanex.mobile.engine.clip.util.CoverSubtitleUtil;
import com.selvanex.mobile.engine.clip.util.EffectUtils;
import com.selvanex.mobile.engine.geometry.EngineLogger;
import com.selvanex.mobile.engine.model.EffectDataModel;
import com.selvanex.mobile.engine.work.BaseTask;
import com.selvanex.mobile.engine.work.RefreshHandler;
import com.selvanex.mobile.engine.work.TaskContext;
import com.selvanex.mobile.engine.work.task.EffectEvent;

import java.util.ArrayList;
import java.util.List;

public class ElementThemeOperate extends EffectEvent {

    public static final String TAG;

    static {
        TAG = "b";
    }

    @Override
    public boolean shouldRecord() {
        return true;
    }

    @Override
    public List<BaseTask.ChangeEvent> getEvents() {
        List<BaseTask.ChangeEvent> list = new ArrayList<>();
        list.add(new BaseTask.EffectModifyData());
        return list;
    }

    @Override
    public boolean skipApply(TaskContext taskContext) {
        return false;
    }

    @Override
    public boolean apply(final TaskContext taskContext) {

        List<EffectDataModel> effectDatas = taskContext.getSettings().getEffectsByGroup(1);

        // Deleting from the end keeps the indexes of the entries not yet visited valid as
        // EffectDeleteAction removes each one.
        for (int i = effectDatas.size() - 1; i >= 0; i--) {
            EffectDataModel effectDataModel = effectDatas.get(i);
            if (effectDataModel == null) {
                // A null entry ends apply with false, after the higher-indexed effects have
                // already been deleted.
                return false;
            }
            new EffectDeleteAction(i, effectDataModel).apply(taskContext);
        }
        boolean result = CoverSubtitleUtil.enableFeature(taskContext.getStoryboard());
        EffectUtils.fixEffects(taskContext.getStoryboard(), 1);
        return result;
    }

    @Override
    public RefreshHandler.RefreshEvent getPlayRefreshEvent(TaskContext taskContext) {
        EngineLogger.i(TAG, ">>>>>>> elemTheme getPlayRefreshEvent = ");
        RefreshHandler.RefreshEvent refreshEvent = new RefreshHandler.RefreshEvent();
        refreshEvent.refreshType = RefreshHandler.RefreshType.TYPE_REFRESH_EFFECT_ALL;
        refreshEvent.seekTime = 0;
        return refreshEvent;
    }
}
