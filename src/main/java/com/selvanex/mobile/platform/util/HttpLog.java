/*
 * Debug logger that writes to the Android log under the tag "VMHttpCore", with the module name in
 * 【】 brackets before each message; all four methods do nothing unless DEBUG is true.
 */
package com.selvanex.mobile.platform.util;

import android.util.Log;

public class HttpLog {

    /**
     * Public and mutable; setting it to true at runtime turns logging on.
     */
    public static boolean DEBUG = false;

    public static void d(String module, String text){
        if (DEBUG) {
            Log.d("VMHttpCore", "【" + module + "】" + text);
        }
    }

    public static void e(String module, String text){
        if (DEBUG) {
            Log.e("VMHttpCore", "【" + module + "】" + text);
        }
    }

    public static void d(String module, String text, Throwable e){
        if (DEBUG) {
            Log.d("VMHttpCore", "【" + module + "】" + text, e);
        }
    }

    public static void e(String module, String text, Throwable e){
        if (DEBUG) {
            Log.e("VMHttpCore", "【" + module + "】" + text, e);
        }
    }
}
