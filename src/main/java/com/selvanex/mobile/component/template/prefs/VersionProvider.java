package com.selvanex.mobile.component.template.prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the app version of the last local template install.
 */
public class VersionProvider {
    private static final String KEY_VERSION = "local_xyt_version";
    private final SharedPreferences prefs;

    public VersionProvider(Context context) {
        prefs = context.getSharedPreferences("xyt_install", Context.MODE_PRIVATE);
    }

    public long getSavedVersion() {
        return prefs.getLong(KEY_VERSION, -1L);
    }

    public void saveVersion(long version) {
        prefs.edit().putLong(KEY_VERSION, version).apply();
    }
}
