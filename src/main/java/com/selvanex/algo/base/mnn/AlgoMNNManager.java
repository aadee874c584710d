package com.selvanex.algo.base.mnn;

import android.content.Context;

/**
 * Sets up the MNN inference backend. The backend's native runtime is not part of this build, so
 * init fails and the bridge reports the backend as unavailable.
 */
public class AlgoMNNManager {
    private static volatile Context appContext;

    public static void init(Context context) {
        appContext = context == null ? null : context.getApplicationContext();
        throw new IllegalStateException("MNN runtime is not available");
    }
}
