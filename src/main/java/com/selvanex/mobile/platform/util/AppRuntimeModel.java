/*
 * Snapshot of an app run, made of version name, version code and start time. It can be built from
 * the installed package, read back from SharedPreferences, or written to them under three fixed
 * keys.
 */
package com.selvanex.mobile.platform.util;

import android.content.Context;
import android.content.SharedPreferences;

public class AppRuntimeModel {

    private static final String KEY_VERSION_NAME = "version_name";
    private static final String KEY_VERSION_CODE = "version_code";
    private static final String KEY_START_TIME = "start_time";

    public String versionName;
    public long versionCode;
    public long startTime;

    public AppRuntimeModel(Context context) {
        versionName = AppVersionHelper.getVersionName(context);
        versionCode = AppVersionHelper.getAppVersionCode(context);
        startTime = System.currentTimeMillis();
    }

    /**
     * Missing keys give null, 0 and 0, which AppRuntimeTracker treats as having no earlier launch.
     */
    public AppRuntimeModel(SharedPreferences preferences) {
        versionName = preferences.getString(KEY_VERSION_NAME, null);
        versionCode = preferences.getLong(KEY_VERSION_CODE, 0L);
        startTime = preferences.getLong(KEY_START_TIME, 0L);
    }

    /**
     * apply() updates the in-memory preferences at once but writes to disk in the background.
     */
    public void save(SharedPreferences preferences) {
        preferences.edit().putString(KEY_VERSION_NAME, versionName)
            .putLong(KEY_VERSION_CODE, versionCode)
            .putLong(KEY_START_TIME, startTime).apply();
    }

    /** An empty record, filled in by the caller (the component's AppRuntimeTracker). */
    public AppRuntimeModel() {
    }
}
