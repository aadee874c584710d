package com.selvanex.teldedex.module.ad.platform;

import com.selvanex.teldedex.common.Analytics;

import java.util.HashMap;

/** Reports that an ad position is about to be shown, before its availability is checked. */
public final class AdPlatformNames {

    private AdPlatformNames() {
    }

    public static void prepare(int position) {
        HashMap<String, String> params = new HashMap<>();
        params.put("position", String.valueOf(position));
        Analytics.logEvent("Ad_Position_Prepare", params);
    }
}
