package com.selvanex.teldedex.editor.slideshow.behavior;

import android.content.Context;

import com.selvanex.teldedex.common.Analytics;

import java.util.HashMap;

/** Button events of the funny editor, reported through Analytics. */
public final class SlideshowBehavior {

    private SlideshowBehavior() {
    }

    public static void recordExportClick(Context context, boolean shortcutsVisible) {
        HashMap<String, String> params = new HashMap<>();
        params.put("shortcut", shortcutsVisible ? "show" : "hide");
        Analytics.onEvent(context, "Funny_Edit_Export", params);
    }

    public static void recordEditClick(Context context) {
        Analytics.onEvent(context, "Funny_Edit_Edit", new HashMap<String, String>());
    }
}
