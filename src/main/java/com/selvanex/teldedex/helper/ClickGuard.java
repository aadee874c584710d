package com.selvanex.teldedex.helper;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.SystemClock;
import android.text.TextUtils;

import com.selvanex.teldedex.router.app.device.DeviceUserProxy;

import java.util.Locale;

/**
 * Small app helpers: double-click guard, language tags, device id and first-launch check.
 */
public final class ClickGuard {
    private static final long DOUBLE_CLICK_MS = 500;
    private static long lastClickTime;

    private ClickGuard() {
    }

    /**
     * True when called again within 500 ms of the previous accepted click.
     */
    public static synchronized boolean isFastDoubleClick() {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime != 0 && now - lastClickTime < DOUBLE_CLICK_MS) {
            return true;
        }
        lastClickTime = now;
        return false;
    }

    /**
     * The BCP 47 tag of a locale, such as "en-US" or "zh-CN".
     */
    public static String getLanguageTag(Locale locale) {
        return (locale == null ? Locale.getDefault() : locale).toLanguageTag();
    }

    /**
     * The current language with its country, such as "en_US".
     */
    public static String getLanguage() {
        Locale locale = Locale.getDefault();
        return TextUtils.isEmpty(locale.getCountry()) ? locale.getLanguage() : locale.getLanguage() + "_" + locale.getCountry();
    }

    public static String getDeviceId(Context context) {
        return DeviceUserProxy.getDuid();
    }

    /**
     * True while the installed version is the first one installed (never updated).
     */
    public static boolean isFirstLaunch(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.firstInstallTime == info.lastUpdateTime;
        } catch (Exception e) {
            return true;
        }
    }
}
