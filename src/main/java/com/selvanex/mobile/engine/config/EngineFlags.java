package com.selvanex.mobile.engine.config;

import com.selvanex.mobile.engine.EngineHolder;

/** Run-time flags of the engine layer. */
public class EngineFlags {
    /** Hardware encoding turned on for the export from the export flow's prompt. */
    private static volatile boolean exportInProgress;

    public static boolean isHwExportEnabled() {
        return exportInProgress || EngineHolder.isHardwareEnabled();
    }

    public static void setExportInProgress(boolean value) {
        exportInProgress = value;
    }
}
