/*
 * Maps a numeric ad type to a display name for logs or messages, returning "unknow id = " followed
 * by the number when the type is not one it knows.
 */
package com.selvanex.moblie.component.ad.message;

public final class AdPlatformNames {
    public static final AdPlatformNames INSTANCE = new AdPlatformNames();

    private AdPlatformNames() {
    }

    public final String getPlatformName(int i) {
        if (i == 1) {
            return "FaceBook";
        }
        if (i == 2) {
            return "Admob";
        }
        if (i == 7) {
            return "AdColony";
        }
        if (i == 20) {
            return "MoPub";
        }
        if (i == 25) {
            return "Vungle";
        }
        // Every listed type has returned by now, so only 26 can skip this; 3 gives "unknow id =
        // 3".
        if (i != 26) {
            return "unknow id = " + i;
        }
        return "IronSource";
    }
}
