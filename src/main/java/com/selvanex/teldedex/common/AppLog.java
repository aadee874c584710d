package com.selvanex.teldedex.common;

import android.util.Log;

/**
 * The app's log switch and writer: every message goes to logcat under one tag, and only while
 * logging is on (configure).
 */
public final class AppLog {
    private static volatile boolean enabled = false;
    private static volatile String tag = "AppLog";

    private AppLog() {
    }

    /**
     * Turns logging on or off; a null or empty tag keeps the current one.
     */
    public static void configure(boolean enable, String logTag) {
        enabled = enable;
        if (logTag != null && !logTag.isEmpty()) {
            tag = logTag;
        }
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static void log(String msg) {
        if (enabled) Log.d(tag, String.valueOf(msg));
    }

    public static void d(String msg) {
        log(msg);
    }

    public static void debug(String msg) {
        log(msg);
    }

    public static void logDebug(String msg) {
        log(msg);
    }

    public static void print(String msg) {
        log(msg);
    }

    public static void verbose(String msg) {
        if (enabled) Log.v(tag, String.valueOf(msg));
    }

    public static void i(String msg) {
        info(msg);
    }

    public static void info(String msg) {
        if (enabled) Log.i(tag, String.valueOf(msg));
    }

    public static void error(String msg) {
        if (enabled) Log.e(tag, String.valueOf(msg));
    }

    public static void error(String msg, Throwable t) {
        if (enabled) Log.e(tag, String.valueOf(msg), t);
    }
}
