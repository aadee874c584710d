package com.selvanex.mobile.engine.work.task;

import com.selvanex.mobile.engine.work.BaseTask;
import com.selvanex.mobile.engine.work.RefreshHandler;
import com.selvanex.mobile.engine.work.TaskContext;

import java.util.List;

/** An effect edit applied once (not undone): apply runs it, getEvents reports its changes. */
public abstract class EffectEvent extends BaseTask {
    public abstract boolean apply(TaskContext context);

    public boolean skipApply(TaskContext context) {
        return false;
    }

    public boolean shouldRecord() {
        return false;
    }

    public boolean canSkipRefresh() {
        return false;
    }

    public boolean isUpdatable() {
        return true;
    }

    public List<ChangeEvent> getEvents() {
        return null;
    }

    public RefreshHandler.RefreshEvent getPlayRefreshEvent(TaskContext context) {
        RefreshHandler.RefreshEvent event = new RefreshHandler.RefreshEvent();
        event.refreshType = RefreshHandler.RefreshType.TYPE_REFRESH_EFFECT_ALL;
        return event;
    }

    @Override
    public boolean executeSync(TaskContext context) {
        return skipApply(context) || apply(context);
    }

    /** An applied-once edit has no way back. */
    @Override
    public boolean executeAsync(TaskContext context) {
        return false;
    }

    @Override
    public RefreshHandler.RefreshEvent createRefreshEvent(TaskContext context) {
        return getPlayRefreshEvent(context);
    }

    @Override
    public List<ChangeEvent> getPendingChanges() {
        return getEvents();
    }

    @Override
    public boolean usesStoryboard() {
        return !shouldRecord();
    }

    @Override
    public boolean canSwapStoryboard() {
        return false;
    }
}
