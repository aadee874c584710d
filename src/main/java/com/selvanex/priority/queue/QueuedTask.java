/*
 * Base class for a schedulable task. tryStart runs the subclass's onStart only when the optional
 * Precondition passes, and marks the task STARTED on success. finish() returns it to IDLE,
 * notifies and drops the listener, and clears the queue key, so a second finish call notifies no
 * one.
 */
package com.selvanex.priority.queue;

import android.app.Activity;

/**
 * 优先级task 信息
 */
public abstract class QueuedTask {
    private final TaskState state;
    private final Precondition precondition;
    private String queueKey;
    private TaskListener listener;

    public QueuedTask() {
        this(null);
    }

    public QueuedTask(Precondition precondition) {
        this.precondition = precondition;
        state = new TaskState(TaskState.STATE_IDLE);
    }

    public abstract boolean onStart(Activity activity);

    public void setListener(TaskListener listener) {
        this.listener = listener;
    }

    public final boolean isGuardPassed() {
        // A null precondition always passes.
        return precondition == null || (precondition.check());
    }

    public boolean tryStart(Activity activity) {
        if (!isGuardPassed()) {
            return false;
        } else {
            boolean started = onStart(activity);
            // A false return from onStart leaves the state unchanged.
            if (started) {
                state.setState(TaskState.STATE_STARTED);
            }
            return started;
        }
    }

    public TaskState getState() {
        return state;
    }

    public String getQueueKey() {
        return queueKey;
    }

    public void setQueueKey(String queueKey) {
        this.queueKey = queueKey;
    }

    public final void finish() {
        state.setState(TaskState.STATE_IDLE);
        if (listener != null) {
            listener.onFinished(this);
        }

        // Cleared after notifying, so the scheduler's count falls only once per start.
        listener = null;
        queueKey = null;
    }

    public int getPriority() {
        // Subclasses override this; a higher value sorts earlier in a PriorityComparator queue.
        return 0;
    }

    public interface Precondition {
        boolean check();
    }
}
