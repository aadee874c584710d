package com.selvanex.teldedex.module.ad.config;

import android.content.Context;
import android.content.SharedPreferences;

import com.selvanex.teldedex.VideoMasterBaseApplication;

/** Small key-value settings kept in the app's shared preferences (ad flags, editor settings). */
public final class AdConfigStore {
    private static final String PREFS_NAME = "ad_config_store";
    private static volatile AdConfigStore instance;

    private final SharedPreferences prefs;

    private AdConfigStore(Context context) {
        prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static AdConfigStore getInstance() {
        if (instance == null) {
            synchronized (AdConfigStore.class) {
                if (instance == null) {
                    instance = new AdConfigStore(VideoMasterBaseApplication.getBaseApplication());
                }
            }
        }
        return instance;
    }

    public boolean getBoolean(String key, boolean defValue) {
        return prefs.getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    public int getInt(String key, int defValue) {
        return prefs.getInt(key, defValue);
    }

    public void putInt(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    public String getString(String key, String defValue) {
        return prefs.getString(key, defValue);
    }

    public void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }
}
