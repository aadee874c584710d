package com.selvanex.teldedex.util;

import android.content.Context;
import android.content.pm.PackageManager;

import java.util.Locale;

/**
 * Facts about the device that the update check sends.
 */
public final class DeviceUtils {

    private static final String PLAY_STORE_PACKAGE = "com.android.vending";

    private DeviceUtils() {
    }

    /** True when there is no Play Store to update from, so the apk has to be downloaded directly. */
    public static boolean needFallbackDownload(Context context) {
        try {
            context.getPackageManager().getPackageInfo(PLAY_STORE_PACKAGE, 0);
            return false;
        } catch (PackageManager.NameNotFoundException e) {
            return true;
        }
    }

    /** The region of the device's locale, such as "US". */
    public static String getRegionCode() {
        return Locale.getDefault().getCountry();
    }
}
