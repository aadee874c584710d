package com.selvanex.teldedex.sdk.util;

import android.text.TextUtils;

import org.json.JSONObject;

/** Reads a template's extra info (a JSON object from the template server). */
public class ExtraUtils {

    /** The creator's name shown on the item: nickname, author or label; null when none. */
    public static String getLabel(String extraInfo) {
        if (TextUtils.isEmpty(extraInfo)) {
            return null;
        }
        try {
            JSONObject obj = new JSONObject(extraInfo);
            for (String key : new String[]{"nickname", "nickName", "author", "label"}) {
                String value = obj.optString(key, null);
                if (!TextUtils.isEmpty(value)) {
                    return value;
                }
            }
        } catch (Exception ignored) {
            // not JSON: no label
        }
        return null;
    }
}
