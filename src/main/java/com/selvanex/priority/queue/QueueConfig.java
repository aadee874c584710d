/*
 * Supplies PriorityScheduler's running-task limit and the flag that bypasses the current-task
 * check.
 */
package com.selvanex.priority.queue;

/**
 * 优先级调度配置信息
 */
public abstract class QueueConfig {

    public abstract int getLimit();

    public abstract boolean isActive();
}
