/*
 * Single-method listener that is handed a BaseTask through onTaskDone.
 */
package com.selvanex.mobile.engine.work;

public interface TaskCallback {
    void onTaskDone(BaseTask baseTask);
}
