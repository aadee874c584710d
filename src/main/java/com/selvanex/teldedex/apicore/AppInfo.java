/*
 * Lazily created singleton holding app-wide request identity: app key, platform code, device and
 * user ids, session tokens and an extraInfo string. SignedRequestBuilder reads the app key,
 * platform code and extraInfo from here for every form body.
 */
package com.selvanex.teldedex.apicore;

import android.text.TextUtils;

public class AppInfo {
    private static volatile AppInfo INSTANCE = null;

    private String platformCode;

    private String appKey;

    private String channel;

    private String deviceId;

    private String userId;

    private String loginSecret;

    private String loginToken;

    private String refreshSecret;

    private String refreshToken;

    private long loginTime;

    private long refreshTime;

    /**
     * Starts as an empty string; SignedRequestBuilder adds the n field only when this is
     * non-empty.
     */
    public String extraInfo = "";

    public static AppInfo getInstance() {
        if (INSTANCE == null) {
            synchronized (ServerUrls.class) {
                if (INSTANCE == null) {
                    INSTANCE = new AppInfo();
                }
            }
        }
        return INSTANCE;
    }

    public String getAppKey() {
        return appKey;
    }

    /**
     * Resets the refresh token, secret and time together so that no half-cleared refresh session
     * remains; clearLoginSession does the same for the login fields.
     */
    public void clearRefreshSession() {
        this.refreshToken = null;
        this.refreshSecret = null;
        this.refreshTime = 0L;
    }

    public String getChannel() {
        return channel;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getPlatformCode() {
        // A null or empty platformCode falls back to "2", so callers always get a non-empty code.
        return TextUtils.isEmpty(platformCode) ? "2" : platformCode;
    }

    public void setRefreshTime(long v) {
        this.refreshTime = v;
    }

    public void clearLoginSession() {
        this.loginToken = null;
        this.loginSecret = null;
        this.loginTime  = 0L;
    }

    @Deprecated
    public String getLegacyToken() {
        // Reads from UserManager rather than this object's own token fields, and returns null
        // while no user is set.
        UserInfo userInfo = UserManager.getInstance().getUserInfo();
        return userInfo == null ? null : userInfo.getToken();
    }

    @Deprecated
    public String getLegacyUserName() {
        UserInfo userInfo = UserManager.getInstance().getUserInfo();
        return userInfo == null ? null : userInfo.getUserName();
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }
}
