package com.selvanex.teldedex.ads.listener;

/**
 * Load listener of the Draw ads: the start and the result of each load.
 */
public interface DrawAdListener extends AdLoadListener {
}
