package com.selvanex.mobile.engine.work.task;

import com.selvanex.mobile.engine.work.BaseTask;

import java.util.List;

/** A clip edit with an operation type; it reports its changes through buildModifyList. */
public abstract class BaseOperation extends BaseTask {
    public abstract int getOpType();

    public int getOperateType() {
        return getOpType();
    }

    /** Whether the edit is recorded for analytics. */
    public boolean isTrackable() {
        return true;
    }

    public List<ChangeEvent> buildModifyList() {
        return null;
    }

    @Override
    public List<ChangeEvent> getPendingChanges() {
        return buildModifyList();
    }

    @Override
    public boolean usesStoryboard() {
        return true;
    }
}
