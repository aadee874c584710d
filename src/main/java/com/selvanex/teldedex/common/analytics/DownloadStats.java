package com.selvanex.teldedex.common.analytics;

import android.content.Context;

import com.selvanex.teldedex.common.Analytics;

import java.util.HashMap;

/**
 * Template download events: request, start, success and failure of a template (font, theme...)
 * download, each reported through {@link Analytics}.
 */
public final class DownloadStats {
    private DownloadStats() {
    }

    private static HashMap<String, String> item(Object ttid, String from, String title) {
        HashMap<String, String> map = new HashMap<>();
        map.put("ttid", ttid == null ? "" : String.valueOf(ttid));
        map.put("from", from);
        map.put("name", title);
        return map;
    }

    /** A download ended; the event names the kind of template (e.g. "Template_Download_Font"). */
    public static void recordDownloadSuccess(Context context, Object ttid, String eventId, String from, String title) {
        HashMap<String, String> map = item(ttid, from, title);
        map.put("result", "success");
        Analytics.logEvent(context, eventId, map);
    }

    public static void recordDownloadSuccess(Context context, Object ttid, String eventId, String from, String title, String type) {
        HashMap<String, String> map = item(ttid, from, title);
        map.put("result", "success");
        map.put("type", type);
        Analytics.logEvent(context, eventId, map);
    }

    /** A download starts: the template, its size in bytes and the host it comes from (event name this build's). */
    public static void recordDownloadStart(Object ttid, int size, String host) {
        HashMap<String, String> map = new HashMap<>();
        map.put("ttid", ttid == null ? "" : String.valueOf(ttid));
        map.put("size", String.valueOf(size));
        map.put("host", host);
        Analytics.logEvent("Template_Download_Start", map);
    }

    public static void recordDownloadFail(Context context, Object ttid, String eventId, String from, String title) {
        HashMap<String, String> map = item(ttid, from, title);
        map.put("result", "fail");
        Analytics.logEvent(context, eventId, map);
    }

    /** A theme was downloaded from a place (name, where, template id and its title). */
    public static void reportThemeDownload(Context context, String name, String from, String templateId, String title) {
        HashMap<String, String> map = item(templateId, from, title);
        map.put("theme", name);
        Analytics.logEvent(context, "Theme_Download", map);
    }
}
