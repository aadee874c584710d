package com.selvanex.teldedex.module.ad.manager;

import com.selvanex.teldedex.module.ad.host.AdHostService;
import com.selvanex.teldedex.module.ad.setup.AdInitializer;

import java.util.HashMap;

/**
 * Logs the ad screens' events through the host app's event log.
 */
public final class AdAnalytics {

    private static final AdAnalytics INSTANCE = new AdAnalytics();

    private AdAnalytics() {
    }

    public static AdAnalytics getInstance() {
        return INSTANCE;
    }

    public void reportEvent(String eventId, HashMap<String, String> params) {
        AdHostService host = AdInitializer.getHost();
        if (host != null) {
            host.logEvent(eventId, params);
        }
    }
}
