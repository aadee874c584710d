package com.selvanex.teldedex.utils;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;

import java.util.Locale;

import com.selvanex.teldedex.channel.ChannelHelper;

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
        long totalSeconds = Math.max(0, durationMs) / 1000;
        long hours = totalSeconds / 3600;
        long minutes = (totalSeconds % 3600) / 60;
        long seconds = totalSeconds % 60;
        if (hours > 0) {
            return String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.US, "%02d:%02d", minutes, seconds);
    }

    public static String getChannel(Context context) {
        return ChannelHelper.getChannel(context);
    }

    /** True when the app's language is written right to left. */
    public static boolean isRtl() {
        return TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL;
    }
}
