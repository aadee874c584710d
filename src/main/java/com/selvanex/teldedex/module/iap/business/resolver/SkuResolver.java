package com.selvanex.teldedex.module.iap.business.resolver;

import com.selvanex.teldedex.app.remoteconfig.RemoteConfigCenter;

/**
 * Reads the IAP settings that come from remote config.
 */
public class SkuResolver {

    /**
     * The remote config value of key, or null when it is not set.
     */
    public String getConfigValue(String key) {
        return RemoteConfigCenter.getInstance().getString(key);
    }
}
