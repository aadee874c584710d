package com.selvanex.teldedex.editor.export.beaut;

import android.content.Context;

import com.selvanex.teldedex.common.Analytics;

import java.util.HashMap;

/**
 * Analytics of the export page: taps in its menus and the page being entered.
 */
final class ItemClickListener {

    private ItemClickListener() {
    }

    /** The label is the analytics value of the tapped menu item. */
    static void recordClick(String label) {
        HashMap<String, String> params = new HashMap<>();
        params.put("button", label);
        Analytics.logEvent("Share_Page_Menu_Click", params);
    }

    static void recordExportEnter(Context context, String pageFrom, boolean isMvProject) {
        HashMap<String, String> params = new HashMap<>();
        params.put("from", pageFrom);
        params.put("type", isMvProject ? "mv" : "normal");
        Analytics.logEvent(context, "Share_Page_Enter", params);
    }
}
