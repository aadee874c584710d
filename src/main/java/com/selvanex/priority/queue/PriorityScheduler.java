/*
 * Starts QueuedTasks on one Activity while the running count stays under the configured limit.
 * submit checks the limit, whether a start is allowed and the activity's state, then calls
 * tryStart. On success it counts the task and records it as current, and the listener it installs
 * decrements the count when the task calls finish(). The per-key priority queues are reached
 * through getQueue only when the limit is hit.
 */
package com.selvanex.priority.queue;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;
import java.util.PriorityQueue;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 优先级调度
 */
public final class PriorityScheduler {
    private Map<String, PriorityQueue<QueuedTask>> queues;
    private Activity activity;
    private AtomicInteger runningCount;
    private QueuedTask current;
    private QueueConfig config;

    public PriorityScheduler(Activity activity, QueueConfig config) {
        this.activity = activity;
        this.config = config;
        this.queues = new HashMap<>();
        this.runningCount = new AtomicInteger();
    }

    /**
     * Returns the stored queue or a new one with the given initial capacity, and always stores it
     * under the key.
     */
    private PriorityQueue<QueuedTask> getQueue(String queueKey, int size) {
        PriorityQueue<QueuedTask> queue = queues.get(queueKey);
        if (queue == null) {
            queue = new PriorityQueue<QueuedTask>(size, new PriorityComparator());
        }

        queues.put(queueKey, queue);
        return queue;
    }

    private boolean canStart() {
        // A start is allowed when the config is active, when there is no current task, or when the
        // current task is not STARTED. With an inactive config and a started current task it
        // returns false; after that task's finish() sets it back to IDLE, it returns true again.
        return config.isActive() || (current == null) || (current.getState().getState() != TaskState.STATE_STARTED);
    }

    public boolean submit(QueuedTask task) {
        if (task == null) {
            return false;
        }

        // At the limit, for example limit 1 with one task running, the task's queue is emptied and
        // the task is rejected.
        if (config.getLimit() <= runningCount.intValue()) {
            PriorityQueue<QueuedTask> queue = getQueue(task.getQueueKey(), 1);
            queue.clear();
            return false;
        }

        if (!canStart()) {
            return false;
        }

        if (activity == null || activity.isFinishing()) {
            return false;
        }

        boolean started = task.tryStart(activity);
        // The count and current task change only when the start succeeds; the task's finish
        // takes it off the count.
        if (started) {
            runningCount.incrementAndGet();
            current = task;
            // Replaces any listener the task already had.
            task.setListener(new TaskListener() {
                @Override
                public void onFinished(QueuedTask finished) {
                    runningCount.decrementAndGet();
                }
            });
        }

        return started;
    }
}
