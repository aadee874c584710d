package com.selvanex.teldedex.editor.analytics;

import android.content.Context;

import com.selvanex.teldedex.common.Analytics;

import java.util.HashMap;

/**
 * Logs which editor tool applied an edit, through Analytics.
 */
public final class EditorLogHelper {

    private EditorLogHelper() {
    }

    public static void logEvent(Context context, String tool) {
        HashMap<String, String> params = new HashMap<>();
        params.put("tool", tool);
        Analytics.onEvent(context, "VE_Tool_Apply", params);
    }
}
