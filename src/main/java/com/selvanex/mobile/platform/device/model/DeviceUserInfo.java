package com.selvanex.mobile.platform.device.model;

import android.os.Build;

/**
 * The logged-in device as the server registered it (deviceId is the duid digest), with the zone,
 * model and time of the login.
 */
public class DeviceUserInfo {
    public String deviceId;
    public String duid;
    public String zoneCode;
    public String deviceModel;
    public long lastRequestTime;
    public int matchType;

    public static String getDeviceModel() {
        return Build.MODEL;
    }
}
