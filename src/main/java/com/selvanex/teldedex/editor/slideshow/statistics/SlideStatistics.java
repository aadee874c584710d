package com.selvanex.teldedex.editor.slideshow.statistics;

import android.content.Context;

import com.selvanex.teldedex.common.Analytics;

import java.util.HashMap;

/** Events of the funny template detail screen (download clicks and results), reported through Analytics. */
public final class SlideStatistics {

    private SlideStatistics() {
    }

    /** state is "downloaded" or "not_downloaded". */
    public static void logClick(Context context, String state, String templateId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("state", state);
        params.put("ttid", templateId);
        Analytics.onEvent(context, "Funny_Template_Detail_Click", params);
    }

    /** result is "succeed", "failed" or "cancel". */
    public static void logEvent(Context context, String result, String templateId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("result", result);
        params.put("ttid", templateId);
        Analytics.onEvent(context, "Funny_Template_Download", params);
    }
}
