package com.selvanex.teldedex.ads.listener;

/**
 * Load listener of the full-screen and banner loaders: the start and the result of one load.
 */
public interface AdLoadListener2 extends AdLoadListener {
}
