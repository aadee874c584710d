package com.selvanex.teldedex.util;

import android.content.Context;

import com.selvanex.teldedex.VideoMasterBaseApplication;

/**
 * Keeps when the last version check failed, in the app's preferences.
 */
public final class UpgradeStatus {

    private static final String PREFS = "upgrade_status";

    private UpgradeStatus() {
    }

    public static void onCheckFailed() {
        Context context = VideoMasterBaseApplication.getBaseApplication();
        if (context == null) {
            return;
        }
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                .putLong("last_check_failed_at", System.currentTimeMillis())
                .apply();
    }
}
