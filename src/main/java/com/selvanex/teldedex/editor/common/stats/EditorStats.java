package com.selvanex.teldedex.editor.common.stats;

import android.content.Context;

import com.selvanex.teldedex.common.Analytics;

import java.util.HashMap;

/**
 * Usage events of the legacy editor, reported through Analytics.
 */
public final class EditorStats {

    private EditorStats() {
    }

    private static void log(Context context, String event, String key, String value) {
        HashMap<String, String> params = new HashMap<>();
        if (key != null) {
            params.put(key, value);
        }
        Analytics.onEvent(context, event, params);
    }

    /** The editor was left with a save. */
    public static void record(Context context) {
        log(context, "VE_Editor_Save_Exit", null, null);
    }

    public static void recordApplyAllEvent(Context context, String type) {
        log(context, "VE_Editor_Apply_All", "type", type);
    }

    public static void recordInvalidRange(Context context) {
        log(context, "VE_Trim_Invalid_Range", null, null);
    }

    public static void logDraftListMode(Context context, boolean listMode) {
        log(context, "Studio_Draft_List_Mode", "mode", listMode ? "list" : "grid");
    }
}
