package com.selvanex.teldedex.editor.export;

import android.content.Context;

import com.selvanex.teldedex.common.Analytics;

import java.util.HashMap;

/**
 * Analytics events of the export flow: where the export was entered from, which resolution it
 * started with, the purchase page it opened and the VIP prompt tap.
 */
public final class ExportTracker {

    private ExportTracker() {
    }

    /** The source is the entry page; null is sent as "unknown". */
    public static void logExportEntry(Context context, String source) {
        HashMap<String, String> params = new HashMap<>();
        params.put("from", source == null ? "unknown" : source);
        Analytics.logEvent(context, "Share_Export_Entry", params);
    }

    /** The type is the resolution label, such as "720p", or "gif". */
    public static void logExportStart(Context context, String type) {
        HashMap<String, String> params = new HashMap<>();
        params.put("type", type == null ? "" : type);
        Analytics.logEvent(context, "Share_Export_Start", params);
    }

    public static void logExportPage(Context context, String pageKey) {
        HashMap<String, String> params = new HashMap<>();
        params.put("page", pageKey == null ? "" : pageKey);
        Analytics.logEvent(context, "Share_Export_Purchase_Page", params);
    }

    public static void logVipClick(Context context, String statusType, String trial) {
        HashMap<String, String> params = new HashMap<>();
        params.put("status", statusType);
        params.put("trial", trial);
        Analytics.logEvent(context, "Share_Export_HD_Vip_Click", params);
    }
}
