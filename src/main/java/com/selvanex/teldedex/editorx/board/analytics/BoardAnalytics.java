package com.selvanex.teldedex.editorx.board.analytics;

import com.selvanex.teldedex.common.Analytics;
import com.selvanex.teldedex.router.editor.studio.BoardType;

import java.util.HashMap;

/**
 * Analytics of the editor's clip track and board tabs.
 */
public class BoardAnalytics {

    public static void trackAddClip() {
        Analytics.onEvent("VE_Clip_Add_Click", new HashMap<String, String>());
    }

    /** A clip was moved; from names the feature the move came from. */
    public static void trackClipMove(String from) {
        HashMap<String, String> params = new HashMap<>();
        params.put("from", from);
        Analytics.onEvent("VE_Clip_Move", params);
    }

    /** A clip was deleted; from names where the delete was made. */
    public static void trackClipDelete(String from) {
        HashMap<String, String> params = new HashMap<>();
        params.put("from", from);
        Analytics.onEvent("VE_Clip_Delete", params);
    }

    public static void trackTabClick(BoardType boardType) {
        HashMap<String, String> params = new HashMap<>();
        params.put("tab", boardType == null ? "" : boardType.name());
        Analytics.onEvent("VE_Board_Tab_Click", params);
    }
}
