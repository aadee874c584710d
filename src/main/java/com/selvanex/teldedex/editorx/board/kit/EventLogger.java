package com.selvanex.teldedex.editorx.board.kit;

import com.selvanex.teldedex.common.Analytics;

import java.util.HashMap;

/**
 * Analytics events of the kit (template) editing boards: the template id, its name and the kind
 * of template go with each event.
 */
public final class EventLogger {

    private EventLogger() {
    }

    /** The user saved the kit project from the kit board. */
    public static void recordKitEdit(String ttid, String title, String type) {
        HashMap<String, String> params = buildParams(ttid, title);
        params.put("type", type);
        Analytics.recordEvent("Template_Edit_Save_Click", params);
    }

    public static void onTrimClick(String ttid, String title) {
        Analytics.recordEvent("Template_Edit_Clip_Trim_Click", buildParams(ttid, title));
    }

    public static void onReplaceClick(String ttid, String title) {
        Analytics.recordEvent("Template_Edit_Clip_Replace_Click", buildParams(ttid, title));
    }

    /** The user left a template board without saving. */
    public static void logBoardExit(String ttid, String title, String type) {
        HashMap<String, String> params = buildParams(ttid, title);
        params.put("type", type);
        Analytics.recordEvent("Template_Edit_Exit_Click", params);
    }

    private static HashMap<String, String> buildParams(String ttid, String title) {
        HashMap<String, String> params = new HashMap<>();
        params.put("ttid", ttid == null ? "" : ttid);
        params.put("name", title == null ? "" : title);
        return params;
    }
}
