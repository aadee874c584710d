package com.selvanex.teldedex.permission;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

/** Asks the system for the recording permissions; the caller checks again on the next press. */
public final class PermissionUtil {

    static final int REQUEST_CODE_RECORD = 0x4b38;

    private PermissionUtil() {
    }

    public static void requestPermission(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        ActivityCompat.requestPermissions(activity, PermissionConfig.RECORD_PERMISSIONS, REQUEST_CODE_RECORD);
    }
}
