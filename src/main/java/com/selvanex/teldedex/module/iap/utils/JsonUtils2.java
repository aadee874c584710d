/*
 * Adds or replaces one key in a JSON object string: null or empty input counts as "{}", and input
 * that fails to parse is returned unchanged.
 */
package com.selvanex.teldedex.module.iap.utils;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonUtils2 {

    public static String putJsonField(String extraJson, String key, Object value) {
        String s = TextUtils.isEmpty(extraJson) ? "{}" : extraJson;
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(s);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (jsonObject == null) {
            return extraJson;
        }
        try {
            jsonObject.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // If put threw, the parsed object is still re-serialized, just without the new key.
        return jsonObject.toString();
    }
}
