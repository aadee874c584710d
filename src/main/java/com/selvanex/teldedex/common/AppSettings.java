package com.selvanex.teldedex.common;

/**
 * Parameters that one launch (identified by its magic code) hands to the screens it opens. No
 * launch of this app stores any, so each read gets its default.
 */
public final class AppSettings {
    private AppSettings() {
    }

    public static Object getParam(long magicCode, String key, Object defaultValue) {
        return defaultValue;
    }
}
