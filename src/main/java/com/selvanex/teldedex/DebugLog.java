/*
 * Formats log lines tagged "VideoMaster_Logger" with the calling file, line and method, but
 * isLoggingEnabled returns false, so every public method returns before any formatting or output.
 */
package com.selvanex.teldedex;

import android.util.Log;

public class DebugLog {

    public static void info(final String text) {
        if (!isLoggingEnabled()) return;
        Log.i("VideoMaster_Logger", formatMessage(text));
    }

    public static void infoTrace() {
        if (!isLoggingEnabled()) return;
        Log.i("VideoMaster_Logger", formatMessage(""));
    }

    private static String getCallerInfo() {
        String info = "";
        try {
            // Index 5 assumes a fixed chain of public method, then formatMessage, then
            // getCallerInfo; adding a layer shifts which frame is reported. A stack too short for
            // the index throws, is caught, and leaves info empty.
            StackTraceElement caller = Thread.currentThread().getStackTrace()[5];
            String fileName = caller.getFileName();
            info = "(" + (fileName == null ? "" : fileName) +
                    ":" + caller.getLineNumber() + ")" +
                    "[" + caller.getMethodName() + "]";
        } catch (Exception ignored) {
        }

        return info;
    }

    public static boolean isLoggingEnabled() {
        return false;
    }

    public static void debug(final String text) {
        if (!isLoggingEnabled()) return;
        Log.d("VideoMaster_Logger", formatMessage(text));
    }

    public static void error(String text) {
        if (!isLoggingEnabled()) return;
        Log.e("VideoMaster_Logger", formatMessage(text));
    }

    private static String formatMessage(final String text) {
        return getCallerInfo() + " = " + text;
    }
}
