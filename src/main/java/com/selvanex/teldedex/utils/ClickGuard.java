package com.selvanex.teldedex.utils;

import com.selvanex.teldedex.xyui.TimeFormatUtils;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;

import java.util.Locale;

import com.selvanex.teldedex.VideoMasterBaseApplication;
import com.selvanex.teldedex.channel.ChannelHelper;
import com.selvanex.teldedex.router.app.device.DeviceUserProxy;

/**
 * App build helpers, repeated-click checks and duration text.
 */
public final class ClickGuard {
    private static final long DEFAULT_CLICK_INTERVAL_MS = 500;
    private static long lastClickTime;
    private static int lastClickId;

    private ClickGuard() {
    }

    /** True when the previous click was less than 500 ms ago; the click is then to be dropped. */
    public static boolean isFastClick() {
        return isFastClick(DEFAULT_CLICK_INTERVAL_MS);
    }

    public static boolean isFastClick(long intervalMs) {
        return isFastClick(intervalMs, 0);
    }

    /** Repeated clicks on the same id within intervalMs are fast; a click on another id is not. */
    public static synchronized boolean isFastClick(long intervalMs, int id) {
        long now = SystemClock.elapsedRealtime();
        boolean fast = id == lastClickId && now - lastClickTime >= 0 && now - lastClickTime < intervalMs;
        lastClickTime = now;
        lastClickId = id;
        return fast;
    }

    /** A duration in milliseconds as "mm:ss", or "h:mm:ss" from one hour: 83000 gives "01:23". */
    public static String formatDuration(long durationMs) {
        return TimeFormatUtils.formatTime(durationMs);
    }

    public static String getChannel(Context context) {
        return ChannelHelper.getChannel(context);
    }

    /** True when the app's language is written right to left. */
    public static boolean isRtl() {
        return TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL;
    }

    /** As isFastClick: true for a repeat within 500 ms (the click is dropped). */
    public static boolean isFastDoubleClick() {
        return isFastClick();
    }

    public static boolean isFastDoubleClick(long intervalMs, int id) {
        return isFastClick(intervalMs, id);
    }

    public static boolean isDoubleClick() {
        return isFastClick();
    }

    public static boolean isDoubleClick(long intervalMs) {
        return isFastClick(intervalMs);
    }

    public static boolean isRapidClick() {
        return isFastClick();
    }

    public static boolean isRtlLayout() {
        return isRtl();
    }

    public static boolean isRightToLeft() {
        return isRtl();
    }

    /** True in right-to-left layouts, where the guide arrows are mirrored. */
    public static boolean isClickBlocked() {
        return isRtl();
    }

    /** The current language with its country, such as "en_US"; just the language without one. */
    public static String getLanguageName() {
        Locale locale = Locale.getDefault();
        return TextUtils.isEmpty(locale.getCountry()) ? locale.getLanguage() : locale.getLanguage() + "_" + locale.getCountry();
    }

    public static String getLanguage() {
        return getLanguageName();
    }

    /** The BCP 47 tag of the current language, such as "en-US". */
    public static String getLanguageCode() {
        return Locale.getDefault().toLanguageTag();
    }

    public static String toLanguageCode(Locale locale) {
        return (locale == null ? Locale.getDefault() : locale).toLanguageTag();
    }

    public static boolean isChineseLocale() {
        return "zh".equals(Locale.getDefault().getLanguage());
    }

    /** The BCP 47 tag of a locale, such as "en-US" or "zh-CN". */
    public static String getLanguageTag(Locale locale) {
        return toLanguageCode(locale);
    }

    public static String getDeviceId(Context context) {
        return DeviceUserProxy.getDuid();
    }

    /** True while the installed version is the first one installed (never updated). */
    public static boolean isFirstLaunch(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.firstInstallTime == info.lastUpdateTime;
        } catch (Exception e) {
            return true;
        }
    }

    /** True in right-to-left layouts, where pagers refresh their pages after binding. */
    public static boolean isEnabled() {
        return isRtl();
    }

    /** Duration text as shown on a thumbnail: kept left to right in right-to-left layouts. */
    public static String adjustDurationText(String text) {
        return isRtl() && text != null ? "\u200E" + text + "\u200E" : text;
    }

    /** The server app key from the build's meta-data. */
    public static String getAppKey() {
        return ChannelHelper.getAppKey(VideoMasterBaseApplication.getBaseApplication());
    }

    /** A number as a short file-name-safe text (unsigned hexadecimal). */
    public static String encode(long value) {
        return Long.toHexString(value);
    }

    /** True when the app's language is the given ISO 639 code, such as "en". */
    public static boolean isLanguage(String language) {
        return Locale.getDefault().getLanguage().equalsIgnoreCase(language);
    }

    /** True on OPPO phones, whose gallery does not show the export folder, so its path is shown. */
    public static boolean shouldShowSaveTip() {
        return "oppo".equalsIgnoreCase(Build.MANUFACTURER);
    }

    /** The locale a context is shown in. */
    public static Locale fromContext(Context context) {
        if (context == null || context.getResources().getConfiguration().getLocales().isEmpty()) {
            return Locale.getDefault();
        }
        return context.getResources().getConfiguration().getLocales().get(0);
    }

    /** True for every language but Chinese, where the GIF search page is not offered first. */
    public static boolean isMatched(Locale locale) {
        return locale != null && !"zh".equals(locale.getLanguage());
    }

    /** The shortest time between two accepted clicks, in milliseconds. */
    public static long getInterval() {
        return DEFAULT_CLICK_INTERVAL_MS;
    }
}
