package com.selvanex.teldedex.editor.analytics;

import android.content.Context;

import com.selvanex.teldedex.common.Analytics;

import java.util.HashMap;

/**
 * Analytics events of the editor's export resolution dialog.
 */
public final class EditorAnalytics {

    private EditorAnalytics() {
    }

    public static void logBetaDialogShow(Context context, String eventId) {
        Analytics.logEvent(context, eventId, new HashMap<String, String>());
    }

    /** Which choices the dialog offered: HD, GIF, and whether it was shown for the export page. */
    public static void logExportDialogShow(Context context, boolean hd, boolean gif, boolean fromExport) {
        HashMap<String, String> params = new HashMap<>();
        params.put("hd", String.valueOf(hd));
        params.put("gif", String.valueOf(gif));
        params.put("from_export", String.valueOf(fromExport));
        Analytics.logEvent(context, "HD_Export_Dialog_Show", params);
    }
}
