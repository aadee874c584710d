package com.selvanex.teldedex.permission;

import android.Manifest;

/** The permission groups the features check before they start. */
public final class PermissionConfig {

    /** Voice-over recording. */
    public static final String[] RECORD_PERMISSIONS = {Manifest.permission.RECORD_AUDIO};

    /** Media storage, by the running Android version. */
    public static final String[] STORAGE_PERMISSIONS = PermissionHelper.storagePermissions();

    private PermissionConfig() {
    }
}
