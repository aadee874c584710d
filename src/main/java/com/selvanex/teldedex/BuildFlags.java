package com.selvanex.teldedex;

import android.content.pm.ApplicationInfo;

/**
 * Build type checks.
 */
public final class BuildFlags {
    private BuildFlags() {
    }

    /**
     * True for a debuggable build.
     */
    public static boolean isDebugBuild() {
        VideoMasterBaseApplication app = VideoMasterBaseApplication.getBaseApplication();
        return app != null && (app.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
