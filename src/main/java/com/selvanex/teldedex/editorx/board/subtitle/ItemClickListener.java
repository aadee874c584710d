package com.selvanex.teldedex.editorx.board.subtitle;

import android.util.Log;

import com.selvanex.teldedex.VideoMasterBaseApplication;
import com.selvanex.teldedex.common.Analytics;

import java.util.HashMap;

/**
 * Analytics events of the theme board: its music button, template taps and load failures.
 */
public class ItemClickListener {

    public static void reportMusicClick() {
        record("VE_Theme_Music_Click", new HashMap<String, String>());
    }

    public static void reportTemplateClick(String ttid, String title, String templateCode) {
        HashMap<String, String> param = new HashMap<>();
        param.put("ttid", ttid);
        param.put("name", title);
        param.put("code", templateCode);
        record("VE_Theme_Template_Click", param);
    }

    public static void reportLoadError(int code, String message) {
        HashMap<String, String> param = new HashMap<>();
        param.put("code", String.valueOf(code));
        param.put("message", message);
        record("VE_Theme_Load_Error", param);
    }

    private static void record(String event, HashMap<String, String> param) {
        Analytics.recordEvent(VideoMasterBaseApplication.getBaseApplication().getApplicationContext(), event, param);
        Log.d("EventTrace", event + " " + param);
    }
}
