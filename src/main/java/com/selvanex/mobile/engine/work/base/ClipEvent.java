package com.selvanex.mobile.engine.work.base;

import com.selvanex.mobile.engine.model.EffectDataModel;
import com.selvanex.mobile.engine.work.BaseTask;
import com.selvanex.mobile.engine.work.TaskContext;

import java.util.List;

/** An edit of one effect: it keeps the effect's model and reports the changes it made. */
public abstract class ClipEvent extends BaseTask {
    protected EffectDataModel effectDataModel;

    public EffectDataModel getEffectDataModel() {
        return effectDataModel;
    }

    public abstract int getGroupId();

    /** Runs the edit on the project at once, as a step of another edit. */
    public boolean apply(TaskContext context) {
        return executeSync(context);
    }

    /** Whether a run of this edit may be taken together with the one before it. */
    public boolean canMerge() {
        return false;
    }

    /** Whether the player redraws after this edit. */
    public boolean needsRefresh() {
        return true;
    }

    public boolean isUndoable() {
        return true;
    }

    public boolean supportUndo() {
        return isUndoable();
    }

    public boolean isRevertible() {
        return isUndoable();
    }

    /** The changes this edit made; null when it reports none. */
    public List<ChangeEvent> getChangeEvents() {
        return null;
    }

    public List<ChangeEvent> getModifyEvents() {
        return null;
    }

    @Override
    public List<ChangeEvent> getPendingChanges() {
        List<ChangeEvent> events = getChangeEvents();
        return events != null ? events : getModifyEvents();
    }

    @Override
    public boolean usesStoryboard() {
        return true;
    }
}
