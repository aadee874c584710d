// Stand-in for the LinkedME deep-link SDK (vendor only): keeps the listener; no LinkedME service delivers links here.
package com.microquation.linkedme.android;

import android.content.Context;

import com.microquation.linkedme.android.callback.LMDLResultListener;

public class LinkedME {
    private static LinkedME instance;
    private boolean immediate = true;
    private LMDLResultListener deepLinkListener;

    public static synchronized LinkedME getInstance(Context context) {
        if (instance == null) {
            instance = new LinkedME();
        }
        return instance;
    }

    public static synchronized LinkedME getInstance() {
        if (instance == null) {
            throw new IllegalStateException("LinkedME.getInstance(Context) must be called first");
        }
        return instance;
    }

    public LinkedME setImmediate(boolean immediate) {
        this.immediate = immediate;
        return this;
    }

    public LinkedME setDeepLinkListener(LMDLResultListener listener) {
        this.deepLinkListener = listener;
        return this;
    }
}
