package com.selvanex.mobile.platform.device.storage;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;

import com.selvanex.mobile.platform.httpcore.ApiServiceFactory;

/**
 * Whether this install was recorded, and the app version saved at the last start.
 */
public class InstallState {
    private static final InstallState INSTANCE = new InstallState();

    public static InstallState getInstance() {
        return INSTANCE;
    }

    private SharedPreferences prefs() {
        return ApiServiceFactory.getContext().getSharedPreferences("medi_install", Context.MODE_PRIVATE);
    }

    public boolean contains(String key) {
        return prefs().contains(key);
    }

    public boolean isInstallRecorded() {
        return prefs().getBoolean("install_recorded", false);
    }

    public void recordInstall() {
        prefs().edit().putBoolean("install_recorded", true).apply();
    }

    public long getSavedVersion() {
        return prefs().getLong("install_version", 0L);
    }

    public void saveCurrentVersion() {
        prefs().edit().putLong("install_version", getCurrentVersion()).apply();
    }

    public static long getCurrentVersion() {
        try {
            Context context = ApiServiceFactory.getContext();
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionCode;
        } catch (Exception e) {
            return 0L;
        }
    }
}
