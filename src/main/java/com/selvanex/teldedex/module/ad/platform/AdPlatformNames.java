package com.selvanex.teldedex.module.ad.platform;

import com.selvanex.teldedex.module.ad.manager.AdAnalytics;

import java.util.HashMap;

/** Ad position events logged to the ad host. */
public final class AdPlatformNames {

    private AdPlatformNames() {
    }

    /** Logs that the ad at the position is about to be shown. */
    public static void prepare(int position) {
        HashMap<String, String> params = new HashMap<>();
        params.put("position", String.valueOf(position));
        AdAnalytics.getInstance().reportEvent("Ad_Show_Prepare", params);
    }
}
