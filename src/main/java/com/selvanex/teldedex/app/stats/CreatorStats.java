package com.selvanex.teldedex.app.stats;

import com.selvanex.teldedex.common.Analytics;

import java.util.HashMap;

/** Events about template creators, logged through the app's analytics. */
public class CreatorStats {

    public static void onAuthorClick(String ttid, String creatorId, String creatorName) {
        HashMap<String, String> map = new HashMap<>();
        map.put("ttid", ttid);
        map.put("creator_id", creatorId);
        map.put("name", creatorName);
        Analytics.logEvent("Template_Detail_Author_Click", map);
    }
}
