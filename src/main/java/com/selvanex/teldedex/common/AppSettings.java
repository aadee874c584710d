package com.selvanex.teldedex.common;

import java.util.HashMap;
import java.util.Map;

/**
 * Parameters that one launch (identified by its magic code) hands to the screens it opens.
 */
public final class AppSettings {
    private static final Map<Long, Map<String, Object>> PARAMS = new HashMap<>();

    private AppSettings() {
    }

    /** The value stored under key for magicCode, or defaultValue when there is none. */
    public static synchronized Object getParam(long magicCode, String key, Object defaultValue) {
        Map<String, Object> params = PARAMS.get(magicCode);
        Object value = params == null ? null : params.get(key);
        return value != null ? value : defaultValue;
    }

    public static synchronized void setParam(long magicCode, String key, Object value) {
        Map<String, Object> params = PARAMS.get(magicCode);
        if (params == null) {
            params = new HashMap<>();
            PARAMS.put(magicCode, params);
        }
        params.put(key, value);
    }
}
