package com.selvanex.mobile.component.videoring;

/**
 * Outcome of preparing a video for the ring: 0 and a playable path, or the engine's error code.
 */
public class RingResult {
    public int resultCode;
    public String url;
}
