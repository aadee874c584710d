package com.selvanex.teldedex.module.ad.config;

import android.content.Context;
import android.content.SharedPreferences;

import com.selvanex.teldedex.VideoMasterBaseApplication;

/**
 * The app's small key-value preferences (ad flags, keyboard height, watermark paths), kept in one
 * SharedPreferences file.
 */
public final class AdConfigStore {

    private static final String PREFS_NAME = "ad_config_store";
    private static final AdConfigStore INSTANCE = new AdConfigStore();

    private SharedPreferences prefs;

    private AdConfigStore() {
    }

    public static AdConfigStore getInstance() {
        return INSTANCE;
    }

    private synchronized SharedPreferences prefs() {
        if (prefs == null) {
            prefs = VideoMasterBaseApplication.getBaseApplication().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        }
        return prefs;
    }

    public int getInt(String key, int defaultValue) {
        return prefs().getInt(key, defaultValue);
    }

    public void putInt(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }

    public String getString(String key, String defaultValue) {
        return prefs().getString(key, defaultValue);
    }

    public void putString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return prefs().getBoolean(key, defaultValue);
    }

    public void putBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }
}
