package com.selvanex.teldedex.common;

import android.util.Log;

/**
 * Tagged debug logging, written while AppLog's logging is on.
 */
public final class LogUtils2 {
    private LogUtils2() {
    }

    public static void log(String tag, String msg) {
        if (AppLog.isEnabled()) {
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void d(String tag, String msg) {
        log(tag, msg);
    }

    public static void debug(String tag, String msg) {
        log(tag, msg);
    }

    public static void info(String tag, String msg) {
        if (AppLog.isEnabled()) {
            Log.i(tag, String.valueOf(msg));
        }
    }

    public static void error(String tag, String msg) {
        if (AppLog.isEnabled()) {
            Log.e(tag, String.valueOf(msg));
        }
    }

    public static void trace(String tag, String msg) {
        if (AppLog.isEnabled()) {
            Log.v(tag, String.valueOf(msg));
        }
    }
}
