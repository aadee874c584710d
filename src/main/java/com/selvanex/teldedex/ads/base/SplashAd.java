package com.selvanex.teldedex.ads.base;

import com.selvanex.teldedex.ads.listener.AdLoadListener3;

/**
 * An ad shown on the start screen (or as a full-page draw ad); it reports to the same listener type
 * as DrawAd.
 */
public interface SplashAd extends AdInstance<AdLoadListener3> {
}
