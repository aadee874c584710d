package com.selvanex.teldedex.apicore;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * The query map of a GET call: the caller's parameters plus the app's identity from AppInfo.
 */
public class CommonParams {

    public static Map<String, String> build(Map<String, String> params) {
        Map<String, String> result = new HashMap<>();
        if (params != null) {
            result.putAll(params);
        }
        AppInfo info = AppInfo.getInstance();
        put(result, "appKey", info.getAppKey());
        put(result, "deviceId", info.getDeviceId());
        put(result, "userId", info.getUserId());
        put(result, "platform", info.getPlatformCode());
        return result;
    }

    private static void put(Map<String, String> map, String key, String value) {
        if (!TextUtils.isEmpty(value) && !map.containsKey(key)) {
            map.put(key, value);
        }
    }
}
