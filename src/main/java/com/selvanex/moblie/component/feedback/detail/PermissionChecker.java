package com.selvanex.moblie.component.feedback.detail;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Asks for storage access once from the chat screen; after that the screen shows its upload hint
 * instead of asking again.
 */
final class PermissionChecker {
    private static final String PREFS = "qv_feedback";
    private static final String KEY_ASKED = "storage_permission_asked";
    private static final String[] PERMISSIONS = {
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private PermissionChecker() {
    }

    /** True while storage access is missing and has not been asked for yet. */
    static boolean needsPermission(Activity activity) {
        boolean granted = ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED;
        return !granted && !activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(KEY_ASKED, false);
    }

    /** Request code 2, which the screen leaves alone: its code 1 is the gallery button's ask. */
    static void requestPermission(Activity activity) {
        activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean(KEY_ASKED, true).apply();
        ActivityCompat.requestPermissions(activity, PERMISSIONS, 2);
    }
}
