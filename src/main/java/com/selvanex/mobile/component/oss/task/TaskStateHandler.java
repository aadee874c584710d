package com.selvanex.mobile.component.oss.task;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps per-task upload state (saved transfer ids, keyed by task and storage type)
 * and tracks which storage types still have pending uploads.
 */
public class TaskStateHandler {
    private static final String PREFS = "oss_task_state";
    private final SharedPreferences prefs;
    private final java.util.Set<Integer> checkingTypes = java.util.Collections.synchronizedSet(new java.util.HashSet<Integer>());

    public TaskStateHandler(Context context) {
        this.prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public int getTransferId(String taskId, int type) {
        return prefs.getInt("id_" + type + "_" + taskId, 0);
    }

    public void saveTransferId(String taskId, int transferId, int type) {
        prefs.edit().putInt("id_" + type + "_" + taskId, transferId).apply();
    }

    /** Forgets everything saved for the task. */
    public void removeTask(String taskId) {
        SharedPreferences.Editor editor = prefs.edit();
        for (String key : prefs.getAll().keySet()) {
            if (key.endsWith("_" + taskId)) {
                editor.remove(key);
            }
        }
        editor.apply();
    }

    /** Marks the storage type as being checked for pending uploads. */
    public void checkType(int type) {
        checkingTypes.add(type);
    }

    /** The storage type has no pending uploads left: its saved transfer ids are dropped. */
    public void onTypeIdle(int type) {
        checkingTypes.remove(type);
        SharedPreferences.Editor editor = prefs.edit();
        for (String key : prefs.getAll().keySet()) {
            if (key.startsWith("id_" + type + "_")) {
                editor.remove(key);
            }
        }
        editor.apply();
    }
}
