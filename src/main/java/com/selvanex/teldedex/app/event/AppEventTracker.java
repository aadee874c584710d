package com.selvanex.teldedex.app.event;

import com.selvanex.teldedex.common.Analytics;

import java.util.HashMap;

/** Events of the app's content pages, logged through the app's analytics. */
public class AppEventTracker {

    public static void onTemplateClick(String ttid, String name, String type) {
        HashMap<String, String> map = new HashMap<>();
        map.put("ttid", ttid);
        map.put("name", name);
        map.put("type", type);
        Analytics.logEvent("ContentPage_Template_Click", map);
    }
}
