package com.selvanex.mobile.engine.utils;

import android.util.Log;

/** The engine layer's verbose and debug log. */
public class LogUtils {
    public static void v(String tag, String msg) {
        Log.v(tag, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }
}
