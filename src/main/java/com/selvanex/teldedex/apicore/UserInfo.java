package com.selvanex.teldedex.apicore;

/**
 * The signed-in user as the api layer sees it: the identity fields that signed requests carry.
 */
public class UserInfo {
    private String deviceId;
    private String appKey;
    private String token;
    private String userName;

    public String getDeviceId() {
        return deviceId;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getToken() {
        return token;
    }

    public String getUserName() {
        return userName;
    }
}
