package com.selvanex.teldedex.device.user;

import com.selvanex.teldedex.common.Analytics;

import java.util.HashMap;

/**
 * Analytics of the device account: why the token was refreshed or not, and why a fetch failed
 * (by server code, or by exception).
 */
class VipModuleImpl {

    static void reportRefresh(boolean refresh, String reason) {
        HashMap<String, String> params = new HashMap<>();
        params.put("refresh", String.valueOf(refresh));
        params.put("reason", reason);
        Analytics.logEvent("Dev_Device_Token_Refresh", params);
    }

    static void report(int code, String zoneCode) {
        report(zoneCode, "code_" + code);
    }

    static void report(String zoneCode, String error) {
        HashMap<String, String> params = new HashMap<>();
        params.put("zone", zoneCode);
        params.put("error", error);
        Analytics.logEvent("Dev_Device_Token_Fail", params);
    }
}
