package com.selvanex.teldedex.ads.base;

import com.selvanex.teldedex.ads.listener.SplashAdListener;

/**
 * An ad shown on the start screen.
 */
public interface SplashAd extends AdInstance<SplashAdListener> {
}
