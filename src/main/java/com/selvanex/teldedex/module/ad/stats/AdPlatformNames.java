package com.selvanex.teldedex.module.ad.stats;

import com.selvanex.teldedex.module.ad.manager.AdAnalytics;

import java.util.HashMap;

/** Template preview events logged to the ad host. */
public final class AdPlatformNames {

    private AdPlatformNames() {
    }

    /** Logs how a template preview closed and whether it ended unlocked. */
    public static void recordPreviewClose(String templateId, String closeReason, boolean unlocked) {
        HashMap<String, String> params = new HashMap<>();
        params.put("template", templateId);
        params.put("reason", closeReason);
        params.put("unlocked", String.valueOf(unlocked));
        AdAnalytics.getInstance().reportEvent("Template_Preview_Close", params);
    }
}
