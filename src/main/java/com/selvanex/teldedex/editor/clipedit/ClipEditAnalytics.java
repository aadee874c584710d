package com.selvanex.teldedex.editor.clipedit;

import android.content.Context;

import com.selvanex.teldedex.common.Analytics;

import java.util.HashMap;

/**
 * Clip edit events, reported through Analytics.
 */
public final class ClipEditAnalytics {

    private ClipEditAnalytics() {
    }

    /** A clip was dragged distance places in the given list. */
    public static void recordClipMove(Context context, String distance, String from) {
        HashMap<String, String> params = new HashMap<>();
        params.put("distance", distance);
        params.put("from", from);
        Analytics.onEvent(context, "VE_Clip_Move", params);
    }
}
