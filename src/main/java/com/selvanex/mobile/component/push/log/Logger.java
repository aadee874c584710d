package com.selvanex.mobile.component.push.log;

import android.util.Log;

/**
 * Log of the push module, under the tag "Push".
 */
public final class Logger {

    private static final String TAG = "Push";

    private Logger() {
    }

    public static void v(String message) {
        Log.v(TAG, String.valueOf(message));
    }

    public static void e(String message) {
        Log.e(TAG, String.valueOf(message));
    }
}
