package com.selvanex.mobile;

import android.app.Activity;

import com.selvanex.teldedex.VideoMasterBaseApplication;

import unnamed.kj1;

public class HK {
    public static native void init(Activity activity, String str);

    static {
        kj1.a(VideoMasterBaseApplication.getBaseApplication(), "videox");
    }
}
