package com.selvanex.teldedex.ads.listener;

/**
 * Load events of one ad position, as AdManager.setAdListener reports them.
 */
public interface AdEventListener2 extends AdLoadListener {
}
