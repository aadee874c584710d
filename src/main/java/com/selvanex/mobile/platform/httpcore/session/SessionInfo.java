/*
 * Holds one session's token, expiry and last-sync times, device id, OkHttp Cache, OkHttp
 * interceptor list and host. Most members are plain accessors. resolveServerConfig instead reads
 * the server type from VideoSettings on each call and may overwrite what setServerConfig stored.
 */
package com.selvanex.mobile.platform.httpcore.session;

import com.selvanex.mobile.platform.httpcore.ApiServiceFactory;
import com.selvanex.mobile.platform.httpcore.HttpHost;
import com.selvanex.mobile.platform.video_setting.ServerType;
import com.selvanex.mobile.platform.video_setting.VideoSettings;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Cache;
import okhttp3.Interceptor;

public class SessionInfo {
    private String token;
    private Long expiresAt;
    private HttpHost serverConfig;
    private Long lastSyncTime;
    private String deviceId;
    private Cache billingInfo;
    /**
     * Final and returned as is by getPurchaseItems, so callers change this list itself rather than
     * a copy.
     */
    private final List<Interceptor> purchaseItems = new ArrayList<>();

    public void setServerConfig(HttpHost hostConfig) {
        this.serverConfig = hostConfig;
    }

    public Long getExpiresAt() {
        return this.expiresAt;
    }

    public List<Interceptor> getPurchaseItems() {
        return this.purchaseItems;
    }

    public Cache getBillingInfo() {
        return this.billingInfo;
    }

    // Test and pre-production server types replace the configured host.
    public HttpHost resolveServerConfig() {
        ServerType serverType = VideoSettings.getInstance(ApiServiceFactory.getContext()).mServerType;
        if (serverType == ServerType.QA) {
            this.serverConfig = new HttpHost(2);
        } else if (serverType == ServerType.QA_ABROAD) {
            this.serverConfig = new HttpHost(1);
        } else if (serverType == ServerType.QA_XJP) {
            this.serverConfig = new HttpHost(8);
        } else if (serverType == ServerType.PreProduction) {
            this.serverConfig = new HttpHost(3);
        }
        // Any other server type, null included, leaves the field alone and returns whatever
        // setServerConfig last stored, which is null if it was never called. A match instead
        // overwrites the field, so later reads see the replacement.
        return this.serverConfig;
    }

    public Long getLastSyncTime() {
        return this.lastSyncTime;
    }

    public void setExpiresAt(Long expiryTime) {
        this.expiresAt = expiryTime;
    }

    public String getDeviceId() {
        return this.deviceId;
    }

    public String getToken() {
        return this.token;
    }

    public void setDeviceId(String id) {
        this.deviceId = id;
    }
}
