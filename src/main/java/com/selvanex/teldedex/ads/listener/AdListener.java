package com.selvanex.teldedex.ads.listener;

import com.selvanex.teldedex.ads.position.AdPositionInfo;

/**
 * Load events of a view ad plus its clicks.
 */
public interface AdListener extends AdLoadListener {

    /** The user clicked the ad shown for the position. */
    default void onAdClicked(AdPositionInfo position) {
    }
}
