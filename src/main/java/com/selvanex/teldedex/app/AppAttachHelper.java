package com.selvanex.teldedex.app;

import android.os.SystemClock;

/**
 * Marks the moment the application starts attaching, the origin of the start-up timings.
 */
public final class AppAttachHelper {
    private static long attachStartTime;

    private AppAttachHelper() {
    }

    public static void beforeAttach() {
        attachStartTime = SystemClock.elapsedRealtime();
    }
}
