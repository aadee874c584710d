package com.selvanex.teldedex.sdk.clipops;

import com.selvanex.mobile.engine.work.BaseTask;
import com.selvanex.mobile.engine.work.RefreshHandler;
import com.selvanex.mobile.engine.work.TaskContext;
import com.selvanex.mobile.engine.work.task.ClipAddTask;

import java.util.ArrayList;
import java.util.List;

/**
 * A clip edit after which the storyboard is reloaded and all effects and clips are refreshed, as
 * ClipElementFlagOperation does.
 */
public abstract class ClipReloadTask extends ClipAddTask {

    @Override
    public boolean needsRefresh() {
        return false;
    }

    @Override
    public List<BaseTask.ChangeEvent> getChangeEvents() {
        List<BaseTask.ChangeEvent> changeList = new ArrayList<>();
        changeList.add(new BaseTask.ClipChangeEvent(BaseTask.ModifyType.MODIFY_TYPE_NEED_RELOAD, null));
        changeList.add(new BaseTask.EffectModifyData());
        return changeList;
    }

    @Override
    public RefreshHandler.RefreshEvent createRefreshEvent(TaskContext taskContext) {
        RefreshHandler.RefreshEvent evt = new RefreshHandler.RefreshEvent();
        evt.refreshType = RefreshHandler.RefreshType.TYPE_REFRESH_EFFECT_AND_CLIP_ALL;
        return evt;
    }
}
