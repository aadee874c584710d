package com.selvanex.mobile.component.videoring;

import java.util.HashMap;

/**
 * What the host app does for the ring component: report its events and prepare a video (export
 * it to a size the ring accepts).
 */
public interface VideoRingHandler {
    void trackEvent(String eventName, HashMap<String, String> params);

    void exportVideo(String videoPath, VideoRingCallback callback);
}
