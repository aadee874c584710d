package com.selvanex.mobile.engine.work.base;

import com.selvanex.mobile.engine.model.EffectDataModel;
import com.selvanex.mobile.engine.work.BaseTask;

import java.util.List;

/** An edit of one effect: it keeps the effect's model and reports the changes it made. */
public abstract class ClipEvent extends BaseTask {
    protected EffectDataModel effectDataModel;

    public EffectDataModel getEffectDataModel() {
        return effectDataModel;
    }

    public abstract int getGroupId();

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
