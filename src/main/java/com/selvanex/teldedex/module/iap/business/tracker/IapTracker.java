package com.selvanex.teldedex.module.iap.business.tracker;

import com.selvanex.teldedex.common.Analytics;

import java.util.HashMap;

/**
 * Analytics events of the IAP pages.
 */
public final class IapTracker {
    private IapTracker() {
    }

    public static void trackBannerShow(String bannerId, String title) {
        Analytics.logEvent("IAP_Banner_Show", bannerParams(bannerId, title));
    }

    public static void trackBannerClick(String bannerId, String title) {
        Analytics.logEvent("IAP_Banner_Click", bannerParams(bannerId, title));
    }

    private static HashMap<String, String> bannerParams(String bannerId, String title) {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", bannerId);
        params.put("title", title != null ? title : "");
        return params;
    }
}
