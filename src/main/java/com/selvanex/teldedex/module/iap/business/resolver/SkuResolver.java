package com.selvanex.teldedex.module.iap.business.resolver;

import android.text.TextUtils;

import com.selvanex.teldedex.app.remoteconfig.RemoteConfigCenter;

/**
 * Reads the IAP settings that come from remote config. With a source, keys are first looked up
 * under that source ("source_key") and then on their own.
 */
public class SkuResolver {
    private final String source;

    public SkuResolver() {
        this(null);
    }

    public SkuResolver(String source) {
        this.source = source;
    }

    /**
     * The remote config value of key, or null when it is not set.
     */
    public String getConfigValue(String key) {
        return RemoteConfigCenter.getInstance().getString(key);
    }

    /** The value configured for key under this resolver's source, else for key itself. */
    public String resolve(String key) {
        if (TextUtils.isEmpty(key)) {
            return null;
        }
        if (!TextUtils.isEmpty(source)) {
            String value = getConfigValue(source + "_" + key);
            if (!TextUtils.isEmpty(value)) {
                return value;
            }
        }
        return getConfigValue(key);
    }
}
