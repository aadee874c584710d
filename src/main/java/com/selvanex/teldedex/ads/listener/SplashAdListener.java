package com.selvanex.teldedex.ads.listener;

/**
 * Load listener of the Splash ads: the start and the result of each load.
 */
public interface SplashAdListener extends AdLoadListener {
}
