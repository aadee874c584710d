package com.selvanex.teldedex.ads.base;

import com.selvanex.teldedex.ads.listener.AdLoadListener;

/**
 * A full-screen ad shown over the page once loaded.
 */
public interface InterstitialAd extends AdInstance<AdLoadListener> {
}
