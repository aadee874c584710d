package com.selvanex.teldedex.editor.preview.fragment.theme;

import android.content.Context;

import com.selvanex.teldedex.common.Analytics;

import java.util.HashMap;

/**
 * Usage events of the theme and music panels, reported through Analytics.
 */
public final class ThemeStatistics {

    private ThemeStatistics() {
    }

    private static void log(Context context, String event, String... keyValues) {
        HashMap<String, String> params = new HashMap<>();
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            params.put(keyValues[i], keyValues[i + 1]);
        }
        Analytics.onEvent(context, event, params);
    }

    public static void onTabShown(Context context, String tabName) {
        log(context, "Theme_Tab_Show", "tab", tabName);
    }

    public static void reportApply(Context context, String name, String templateId, String from) {
        log(context, "Theme_Apply", "name", name, "ttid", templateId, "from", from);
    }

    public static void reportClick(Context context, String title, String status, String state) {
        log(context, "Theme_Item_Click", "title", title, "status", status, "state", state);
    }

    /** The theme store entry was tapped. */
    public static void reportClick(Context context) {
        log(context, "Theme_Store_Click");
    }

    public static void reportDownloaded(Context context, int downloadCount) {
        log(context, "Theme_Downloaded", "count", String.valueOf(downloadCount));
    }

    /** A theme item came into view at index of its list. */
    public static void reportShow(Context context, String businessId, String name, String templateId, int index) {
        log(context, "Theme_Item_Show", "business", businessId, "name", name, "ttid", templateId, "index", String.valueOf(index));
    }

    /** A volume slider of the music panel turned its track on (true) or muted it. */
    public static void recordVolumeSwitch(Context context, boolean on) {
        log(context, "Music_Volume_Switch", "on", String.valueOf(on));
    }

    public static void recordTrimSwitch(Context context, boolean on) {
        log(context, "Music_Trim_Switch", "on", String.valueOf(on));
    }

    /** The theme's own music was put back. */
    public static void recordMusicReset(Context context) {
        log(context, "Music_Reset");
    }

    public static void recordMusicDelete(Context context) {
        log(context, "Music_Delete");
    }
}
