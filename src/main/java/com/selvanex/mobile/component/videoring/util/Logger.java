package com.selvanex.mobile.component.videoring.util;

import android.util.Log;

import com.selvanex.mobile.component.videoring.VideoRingLauncher;

/**
 * Logging of the ring component; debug lines only while VideoRingLauncher.DEBUG is on.
 */
public final class Logger {
    private Logger() {
    }

    public static void d(String tag, String message) {
        if (VideoRingLauncher.DEBUG) {
            Log.d(tag, message);
        }
    }

    public static void e(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }
}
