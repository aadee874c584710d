package com.selvanex.teldedex.ads.position;

/**
 * Keys of the ad caches: one entry per position and provider.
 */
public final class CacheKeys {
    private CacheKeys() {
    }

    public static String keyOf(AdPositionConfig adInfo) {
        return adInfo.position + "_" + adInfo.providerOrder;
    }
}
