package com.selvanex.teldedex.ads.listener;

/**
 * Load listener of the Banner ads: the start and the result of each load.
 */
public interface BannerAdListener extends AdLoadListener {
}
