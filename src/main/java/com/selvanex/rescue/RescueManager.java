package com.selvanex.rescue;

import android.util.Log;

import com.selvanex.rescue.callback.listener.RescueListener;
import com.selvanex.rescue.model.LogModel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Collects the logs given to RescueLogger and hands them to the registered listeners on flush.
 */
public class RescueManager {

    private static final RescueManager INSTANCE = new RescueManager();

    private final List<RescueListener> listeners = new CopyOnWriteArrayList<>();
    private final List<LogModel> pending = new ArrayList<>();
    private volatile int level = Log.VERBOSE;

    public static RescueManager getInstance() {
        return INSTANCE;
    }

    /** Logging is on while someone listens for the logs. */
    public boolean isEnabled() {
        return !listeners.isEmpty();
    }

    public void saveLog(LogModel logModel) {
        if (logModel == null || !isEnabled()) {
            return;
        }
        if (logModel.time == 0) {
            logModel.time = System.currentTimeMillis();
        }
        synchronized (pending) {
            pending.add(logModel);
        }
    }

    public void addListener(RescueListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(RescueListener listener) {
        listeners.remove(listener);
    }

    /** Saves a log when its priority (android.util.Log levels) reaches the set level. */
    public void log(int priority, String tag, String message) {
        if (priority < level) {
            return;
        }
        saveLog(new LogModel().withLogLevel(levelName(priority)).withPageName(tag).withMessage(message));
    }

    public void flush() {
        List<LogModel> logs;
        synchronized (pending) {
            logs = new ArrayList<>(pending);
            pending.clear();
        }
        for (LogModel log : logs) {
            for (RescueListener listener : listeners) {
                listener.onLog(log);
            }
        }
    }

    public void setLevel(int level) {
        this.level = level;
    }

    private static String levelName(int priority) {
        switch (priority) {
            case Log.VERBOSE: return "VERBOSE";
            case Log.DEBUG: return "DEBUG";
            case Log.INFO: return "INFO";
            case Log.WARN: return "WARN";
            case Log.ERROR: return "ERROR";
            default: return "ASSERT";
        }
    }
}
