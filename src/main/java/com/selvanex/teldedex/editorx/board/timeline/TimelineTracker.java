package com.selvanex.teldedex.editorx.board.timeline;

import com.selvanex.teldedex.common.Analytics;

import java.util.HashMap;

/**
 * Analytics of the timeline gestures.
 */
public class TimelineTracker {

    /** An effect of the given kind was moved on the timeline. */
    public static void trackPopMove(String type) {
        HashMap<String, String> params = new HashMap<>();
        params.put("type", type);
        Analytics.onEvent("VE_Timeline_Pop_Move", params);
    }

    /** The timeline was scrolled over more than five screen widths. */
    public static void trackScroll() {
        Analytics.onEvent("VE_Timeline_Scroll", new HashMap<String, String>());
    }

    /** The timeline was zoomed with a pinch. */
    public static void trackZoom() {
        Analytics.onEvent("VE_Timeline_Zoom", new HashMap<String, String>());
    }
}
