/*
 * Reads the app's version name and code from the PackageManager and caches them in static fields,
 * so later calls skip the lookup.
 */
package com.selvanex.mobile.platform.util;

import android.content.Context;
import android.content.pm.PackageInfo;

public class AppVersionHelper {

    private static String cachedVersionName = null;
    private static long   cachedVersionCode = 0;

    public static String getVersionName(Context context) {
        if (cachedVersionName != null) {
            return cachedVersionName;
        }
        try {
            PackageInfo pi =
                context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            cachedVersionName = pi.versionName;
            // An empty name is cached as "" and returned from the cache later. A null name returns
            // "" but leaves the cache null, so the next call queries again. If the lookup throws,
            // null is returned.
            if (cachedVersionName == null || cachedVersionName.length() <= 0) {
                return "";
            }
        } catch (Exception e) {
        }
        return cachedVersionName;
    }

    public static long getAppVersionCode(Context context) {
        if (cachedVersionCode != 0) {
            return cachedVersionCode;
        }
        try {
            PackageInfo pi =
                context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            cachedVersionCode = pi.versionCode;
            // A zero code leaves the cache at 0, so every call repeats the lookup.
            if (cachedVersionCode <= 0) {
                return 0;
            }
        } catch (Exception e) {
        }
        return cachedVersionCode;
    }

}
