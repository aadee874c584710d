package com.selvanex.mobile.component.utils;

import com.selvanex.mobile.platform.util.AppVersionHelper;

/**
 * The running app's version name and code, read through the application context (AppContext).
 */
public final class AppVersionInfo2 {
    private AppVersionInfo2() {
    }

    public static String getVersionName() {
        return AppVersionHelper.getVersionName(AppContext.getContext());
    }

    public static long getVersionCode() {
        return AppVersionHelper.getAppVersionCode(AppContext.getContext());
    }
}
