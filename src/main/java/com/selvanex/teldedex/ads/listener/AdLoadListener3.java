package com.selvanex.teldedex.ads.listener;

/**
 * Load listener of one ad placement as the limit wrappers pass it on: the start and the result of
 * each load.
 */
public interface AdLoadListener3 extends AdLoadListener {
}
