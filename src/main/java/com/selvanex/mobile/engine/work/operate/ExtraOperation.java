package com.selvanex.mobile.engine.work.operate;

import com.selvanex.mobile.engine.work.BaseTask;
import com.selvanex.mobile.engine.work.RefreshHandler.RefreshEvent;
import com.selvanex.mobile.engine.work.TaskContext;

import java.util.ArrayList;
import java.util.List;

/**
 * A step run beside the user's edits (not one itself): it changes no storyboard data the player
 * must refresh, so the worker sends no refresh for it.
 */
public abstract class ExtraOperation extends BaseTask {
    @Override
    public boolean executeAsync(TaskContext taskContext) {
        return executeSync(taskContext);
    }

    @Override
    public RefreshEvent createRefreshEvent(TaskContext taskContext) {
        return new RefreshEvent();
    }

    @Override
    public List<ChangeEvent> getPendingChanges() {
        return new ArrayList<>();
    }

    @Override
    public boolean usesStoryboard() {
        return false;
    }

    @Override
    public boolean canSwapStoryboard() {
        return false;
    }
}
