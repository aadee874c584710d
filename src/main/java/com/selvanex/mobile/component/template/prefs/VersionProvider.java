package com.selvanex.mobile.component.template.prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app version at which the bundled templates were last installed.
 */
public class VersionProvider {
    private static final String KEY_VERSION = "local_install_version";
    private final SharedPreferences prefs;

    public VersionProvider(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("xyt_template", Context.MODE_PRIVATE);
    }

    public long getSavedVersion() {
        return prefs.getLong(KEY_VERSION, -1L);
    }

    public void saveVersion(long version) {
        prefs.edit().putLong(KEY_VERSION, version).apply();
    }
}
