package com.selvanex.teldedex.perf;

import android.os.SystemClock;

import com.selvanex.teldedex.common.AppLog;

/**
 * Start-up tracing of the feature modules: marks in the app log when a module (named by its
 * version code) begins its part of the application start.
 */
public final class ModuleTracer {
    private ModuleTracer() {
    }

    public static void begin(int moduleCode) {
        AppLog.log("ModuleTracer begin 0x" + Integer.toHexString(moduleCode) + " at " + SystemClock.uptimeMillis() + "ms");
    }
}
