package com.selvanex.teldedex.module.ad.stats;

import com.selvanex.teldedex.module.ad.manager.AdAnalytics;

import java.util.HashMap;

/**
 * Reports an ad step of a scene ("edit_theme" ...) through the host's event log; extra parameters
 * come as key, value pairs.
 */
public final class AdStats {

    private AdStats() {
    }

    public static void report(String scene, AdEvents event, String... keyValues) {
        HashMap<String, String> params = new HashMap<>();
        params.put("scene", scene);
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            params.put(keyValues[i], keyValues[i + 1]);
        }
        AdAnalytics.getInstance().reportEvent("Ad_" + event.name(), params);
    }
}
