package com.selvanex.mobile.component.videoring;

/**
 * Receives the video prepared for the ring.
 */
public interface VideoRingCallback {
    void onResult(RingResult result);
}
