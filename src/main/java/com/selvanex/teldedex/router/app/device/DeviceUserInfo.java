package com.selvanex.teldedex.router.app.device;

/**
 * The device's anonymous account: its ids, the server token and how long that token lasts
 * (validTime ms, until the time expired ms).
 */
public class DeviceUserInfo {
    public String deviceId;
    public String duid;
    public String zoneCode;
    public String token;
    public long validTime;
    public long expired;
}
