package com.selvanex.teldedex.editor.preview;

import android.content.Context;

import com.selvanex.teldedex.common.Analytics;

import java.util.HashMap;

/**
 * Clip import events of the preview, reported through Analytics.
 */
public final class PreviewStats {

    private PreviewStats() {
    }

    /** mode is "single" or "multiple". */
    public static void logEvent(Context context, String mode) {
        HashMap<String, String> params = new HashMap<>();
        params.put("mode", mode);
        Analytics.onEvent(context, "VE_Preview_Clip_Add", params);
    }
}
