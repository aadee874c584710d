/*
 * Loads the native library videox through ReLinker when the class initializes, so the native init
 * method is bound before its first call.
 */
package com.selvanex.mobile;

import android.app.Activity;

import com.selvanex.teldedex.VideoMasterBaseApplication;

import com.getkeepsafe.relinker.ReLinker;

public class HK {
    public static native void init(Activity activity, String str);

    static {
        ReLinker.loadLibrary(VideoMasterBaseApplication.getBaseApplication(), "videox");
    }
}
