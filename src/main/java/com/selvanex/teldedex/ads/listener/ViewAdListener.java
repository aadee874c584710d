package com.selvanex.teldedex.ads.listener;

/**
 * Load listener of the View ads: the start and the result of each load.
 */
public interface ViewAdListener extends AdLoadListener {
}
