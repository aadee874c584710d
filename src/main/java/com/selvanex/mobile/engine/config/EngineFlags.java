package com.selvanex.mobile.engine.config;

import com.selvanex.mobile.engine.EngineHolder;

/** Run-time flags of the engine layer. */
public class EngineFlags {
    private static volatile boolean exportInProgress;

    public static boolean isHwExportEnabled() {
        return EngineHolder.isHardwareEnabled();
    }

    public static void setExportInProgress(boolean value) {
        exportInProgress = value;
    }
}
