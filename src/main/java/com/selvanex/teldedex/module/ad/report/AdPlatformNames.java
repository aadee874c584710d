package com.selvanex.teldedex.module.ad.report;

import com.selvanex.teldedex.module.ad.host.AdHostService;
import com.selvanex.teldedex.module.ad.setup.AdInitializer;

import java.util.HashMap;

/**
 * Names the ad network behind an ad view's tag (a network id or a name), and logs the events that
 * carry it.
 */
public final class AdPlatformNames {

    private AdPlatformNames() {
    }

    /** An Integer tag is a network id, a String tag a name; anything else is "Unknown". */
    public static String getName(Object tag) {
        if (tag instanceof Integer) {
            return com.selvanex.moblie.component.ad.message.AdPlatformNames.INSTANCE.getPlatformName((Integer) tag);
        }
        if (tag instanceof String) {
            return (String) tag;
        }
        return "Unknown";
    }

    public static String getPlatformName(Object tag) {
        return getName(tag);
    }

    /** Logs that the ad at the position is about to be shown. */
    public static void prepare(int position) {
        AdHostService host = AdInitializer.getHost();
        if (host == null) {
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("position", String.valueOf(position));
        host.logEvent("Ad_Show_Prepare", params);
    }

    /** Logs how a template preview closed and whether it ended unlocked. */
    public static void recordPreviewClose(String templateId, String closeReason, boolean unlocked) {
        AdHostService host = AdInitializer.getHost();
        if (host == null) {
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("template", templateId);
        params.put("reason", closeReason);
        params.put("unlocked", String.valueOf(unlocked));
        host.logEvent("Template_Preview_Close", params);
    }
}
