package com.xiaojinzi.develop;

import android.os.Build;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's developer settings: the device and build info handed to analytics.
 */
public final class DevelopSettings {
    public static final DevelopSettings INSTANCE = new DevelopSettings();

    private DevelopSettings() {
    }

    public Map<String, String> getAppInfo() {
        Map<String, String> info = new HashMap<>();
        info.put("os", "Android " + Build.VERSION.RELEASE);
        info.put("sdk", String.valueOf(Build.VERSION.SDK_INT));
        info.put("model", Build.MODEL);
        return info;
    }
}
