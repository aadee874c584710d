package com.selvanex.priority.queue;

/**
 * Told when a queued task has finished, so the queue can start the next one.
 */
public interface TaskListener {
    void onFinished(QueuedTask task);
}
