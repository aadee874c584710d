package com.selvanex.teldedex.ads.listener;

/**
 * Told of each state change of an ad position's load (state, position, provider index, note).
 */
public interface AdStatusListener {
    void onAdStatus(int adState, int adPosition, int adIndex, String description);
}
