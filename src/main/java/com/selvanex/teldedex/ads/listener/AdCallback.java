package com.selvanex.teldedex.ads.listener;

import com.selvanex.teldedex.ads.position.AdPositionInfo;

/**
 * Result of showing a rewarded video ad.
 */
public interface AdCallback {

    /** Called once the video ends; rewarded is false when no ad could be shown or it was closed early. */
    default void onVideoReward(AdPositionInfo adPosition, boolean rewarded) {
    }
}
