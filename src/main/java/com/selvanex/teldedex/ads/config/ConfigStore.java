/*
 * Process-wide string store; getInstance hands out the one instance that the nested holder creates
 * lazily, and the HashMap behind it has no locking.
 */
package com.selvanex.teldedex.ads.config;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 配置信息存储
 */
public final class ConfigStore {

    private final Map<String, String> values = new HashMap<>();

    public static class SingletonHolder {
        private static final ConfigStore INSTANCE = new ConfigStore();

        public static ConfigStore getInstance() {
            return INSTANCE;
        }
    }

    private ConfigStore() {

    }

    public static ConfigStore getInstance() {
        return SingletonHolder.getInstance();
    }

    public String get(String key) {
        return values.get(key);
    }

    public String getOrDefault(String key, String defaultValue) {
        String result = get(key);
        // TextUtils.isEmpty covers both a missing key (null) and a stored empty string, so put(k,
        // "") reads back as defaultValue.
        if (TextUtils.isEmpty(result)) {
            return defaultValue;
        }

        return result;
    }

    public String put(String key, String value) {
        return values.put(key, value);
    }
}
