/*
 * A storyboard task that makes no edit of its own: both execute hooks report success, and it
 * supplies no pending changes and no refresh event. Its effect comes from the storyboard copying
 * and swapping in BaseTask, and it carries only a task id.
 */
package com.selvanex.mobile.engine.work;

import java.util.List;

public class BackupOperation extends BaseTask {

    private String taskId;

    public BackupOperation(String taskId) {
        this.taskId = taskId;
    }

    @Override
    public List<ChangeEvent> getPendingChanges() {
        return null;
    }

    /**
     * Being final and true, this makes BaseTask.execute copy the live storyboard for this task.
     */
    @Override
    public final boolean usesStoryboard() {
        return true;
    }

    @Override
    public boolean executeAsync(TaskContext context) {
        return true;
    }

    @Override
    public boolean executeSync(TaskContext context) {
        return true;
    }

    @Override
    public RefreshHandler.RefreshEvent createRefreshEvent(TaskContext context) {
        return null;
    }

    public String getTaskId() {
        return taskId;
    }
}
