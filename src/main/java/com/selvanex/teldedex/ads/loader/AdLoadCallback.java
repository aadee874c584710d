package com.selvanex.teldedex.ads.loader;

/**
 * Told of each step of a load strategy: the event (0 started, 3 already loaded, 10 first provider
 * tried, 11 loaded, 12 failed), the provider and an optional message.
 */
public interface AdLoadCallback {
    void onStatus(int event, int providerId, String message);
}
