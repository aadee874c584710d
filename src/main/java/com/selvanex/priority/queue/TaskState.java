/*
 * Mutable holder for a task's state, which QueuedTask sets to IDLE or STARTED; setState accepts
 * any int.
 */
package com.selvanex.priority.queue;

public class TaskState {

    // 空闲状态
    public static final int STATE_IDLE = 0;

    //启动状态.
    public static final int STATE_STARTED = 1;
    private int state;

    public TaskState(int state) {
        setState(state);
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
