/*
 * Orders QueuedTask objects by descending priority and places null after any task.
 */
package com.selvanex.priority.queue;

import java.util.Comparator;

/**
 * 优先算法对比
 */

class PriorityComparator implements Comparator {

    @Override
    public int compare(Object left, Object right) {
        return compareTasks((QueuedTask) left, (QueuedTask) right);
    }

    public int compareTasks(QueuedTask queuedTask, QueuedTask queuedTask1) {
        if (queuedTask == null) {
            return 1;
        }

        if (queuedTask1 == null) {
            return -1;
        }

        // For priorities 5 on the left and 2 on the right, 2-5 gives -3, so the left task comes
        // first.
        return queuedTask1.getPriority() - queuedTask.getPriority();
    }
}
