package com.selvanex.mobile.engine.work.task;

import com.selvanex.mobile.engine.model.EffectDataModel;
import com.selvanex.mobile.engine.work.RefreshHandler;
import com.selvanex.mobile.engine.work.TaskContext;

import java.util.List;

/** A clip-list edit (insert, trim, split, move...): its type, its changes and how it is undone. */
public abstract class ClipAddTask extends BaseOperation {
    private boolean ignored;
    private boolean undoable = true;

    @Override
    public int getOpType() {
        return 0;
    }

    public int getOpCode() {
        return getOpType();
    }

    public int getOperateId() {
        return getOpType();
    }

    public int getTaskType() {
        return getOpType();
    }

    public List<ChangeEvent> getChangeEvents() {
        return null;
    }

    public List<ChangeEvent> getEvents() {
        return null;
    }

    @Override
    public List<ChangeEvent> getPendingChanges() {
        List<ChangeEvent> events = getChangeEvents();
        if (events == null) {
            events = buildModifyList();
        }
        return events != null ? events : getEvents();
    }

    public List<EffectDataModel> getEffectModels() {
        return getModifiedEffects();
    }

    /** False keeps the edit out of the undo history. */
    public void setUndoable(boolean undoable) {
        this.undoable = undoable;
    }

    public boolean supportUndo() {
        return undoable;
    }

    public boolean apply(TaskContext context) {
        return executeSync(context);
    }

    public boolean undo(TaskContext context) {
        return executeAsync(context);
    }

    /**
     * A clip-list edit is undone by swapping the storyboard back (see BaseTask); one with no undo
     * of its own cannot be undone in place.
     */
    @Override
    public boolean executeAsync(TaskContext context) {
        return false;
    }

    public boolean skipApply(TaskContext context) {
        return false;
    }

    public boolean needsRefresh() {
        return true;
    }

    public boolean shouldRecord() {
        return supportUndo();
    }

    public boolean isAsync() {
        return false;
    }

    public boolean isCancelable() {
        return false;
    }

    public boolean isPreviewable() {
        return false;
    }

    public RefreshHandler.RefreshEvent getPlayRefreshEvent(TaskContext context) {
        return createRefreshEvent(context);
    }

    public boolean isIgnored() {
        return ignored;
    }
}
