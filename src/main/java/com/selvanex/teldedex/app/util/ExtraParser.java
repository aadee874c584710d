package com.selvanex.teldedex.app.util;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads values from the JSON "extra" that app and share links carry.
 */
public final class ExtraParser {

    private ExtraParser() {
    }

    private static JSONObject parse(String extra) {
        if (TextUtils.isEmpty(extra)) {
            return null;
        }
        try {
            return new JSONObject(extra);
        } catch (JSONException e) {
            return null;
        }
    }

    /** The value as an int (a number or a string of digits), or the default. */
    public static int getInt(String extra, String key, int defaultValue) {
        JSONObject json = parse(extra);
        if (json == null || !json.has(key)) {
            return defaultValue;
        }
        Object value = json.opt(key);
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        try {
            return Integer.parseInt(String.valueOf(value).trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    /** The value as a string, or null when the key is missing. */
    public static String getString(String extra, String key) {
        JSONObject json = parse(extra);
        if (json == null || !json.has(key)) {
            return null;
        }
        return String.valueOf(json.opt(key));
    }
}
