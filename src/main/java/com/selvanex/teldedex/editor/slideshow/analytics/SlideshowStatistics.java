package com.selvanex.teldedex.editor.slideshow.analytics;

import android.content.Context;

import com.selvanex.teldedex.common.Analytics;

import java.util.HashMap;

/** Clicks in the funny template dialog, reported through Analytics. */
public final class SlideshowStatistics {

    private SlideshowStatistics() {
    }

    public static void report(Context context, String action) {
        report(context, action, null);
    }

    public static void report(Context context, String action, String templateId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("action", action);
        if (templateId != null) {
            params.put("ttid", templateId);
        }
        Analytics.onEvent(context, "Funny_Template_Dialog", params);
    }
}
