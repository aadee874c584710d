/*
 * Static logging gate for the ad module: each method writes to android.util.Log only once
 * setDebugEnabled(true) has set the shared flag, so nothing is logged by default.
 */
package com.selvanex.teldedex.ads.config;

import android.util.Log;

/**
 * 广告模块 Logger
 */
public final class AdLogger {
    private static boolean debugEnabled;

    public static void debug(String text) {
        if (isDebugEnabled()) {
            Log.d(AdLogger.class.getSimpleName(), text);
        }
    }

    public static void error(String text) {
        if (isDebugEnabled()) {
            Log.e(AdLogger.class.getSimpleName(), text);
        }
    }

    public static void debug(String tag, String text) {
        if (isDebugEnabled()) {
            // Concatenating with "" turns a null text into the string "null".
            Log.d(tag, "" + text);
        }
    }

    public static void error(String tag, String text) {
        if (isDebugEnabled()) {
            Log.e(tag, "" + text);
        }
    }

    public static void setDebugEnabled(boolean debug) {
        debugEnabled = debug;
    }

    private static boolean isDebugEnabled() {
        return debugEnabled;
    }
}
