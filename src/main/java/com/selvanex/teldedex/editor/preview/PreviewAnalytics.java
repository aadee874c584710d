package com.selvanex.teldedex.editor.preview;

import android.content.Context;

import com.selvanex.teldedex.common.Analytics;

import java.util.HashMap;

/**
 * Multi-select events of the preview's clip list, reported through Analytics.
 */
public final class PreviewAnalytics {

    private PreviewAnalytics() {
    }

    public static void recordMultiModeEnter(Context context, String from) {
        HashMap<String, String> params = new HashMap<>();
        params.put("from", from);
        Analytics.onEvent(context, "VE_Mutiple_Mode_Enter", params);
    }

    /** event names how the mode was left; changed says whether the selection was edited. */
    public static void recordMultiModeExit(Context context, String event, boolean changed) {
        HashMap<String, String> params = new HashMap<>();
        params.put("changed", changed ? "yes" : "no");
        Analytics.onEvent(context, event, params);
    }

    public static void recordSelectAll(Context context, boolean selected) {
        HashMap<String, String> params = new HashMap<>();
        params.put("state", selected ? "on" : "off");
        Analytics.onEvent(context, "VE_Mutiple_Mode_Select_All", params);
    }
}
