package com.selvanex.teldedex.app.tracker;

import com.selvanex.teldedex.common.Analytics;

import java.util.HashMap;

/**
 * Events of the template (module) pages.
 */
public final class ModuleTracker {
    private ModuleTracker() {
    }

    /** A template became the one in the centre of the detail pager. */
    public static void trackSelected(String ttid, String tab, String type, String from) {
        HashMap<String, String> map = new HashMap<>();
        map.put("ttid", ttid);
        map.put("tab", tab);
        map.put("type", type);
        map.put("from", from);
        Analytics.logEvent("School_Module_Detail_Selected", map);
    }
}
