package com.selvanex.teldedex.module.ad.report;

/**
 * Names the ad network behind an ad view's tag (a network id or a name).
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
}
