package com.selvanex.teldedex.supertimeline.util;

import com.selvanex.teldedex.xyui.TimeFormatUtils;
import java.util.Locale;

/**
 * Time labels of the timelines. Times are in milliseconds; a precision below one second adds
 * tenths ("mm:ss.s").
 */
public class TimeFormatter {

    /** "mm:ss", or "h:mm:ss" from one hour on; negative values count as 0. */
    public static String formatTime(long timeMs) {
        return formatTime(timeMs, 1000L);
    }

    public static String formatTime(long timeMs, long precisionMs) {
        String text = TimeFormatUtils.formatTime(timeMs);
        if (precisionMs > 0 && precisionMs < 1000L) {
            text += "." + ((Math.max(0L, timeMs) % 1000L) / 100L);
        }
        return text;
    }

    public static String format(long timeMs) {
        return formatTime(timeMs);
    }

    public static String format(long timeMs, long precisionMs) {
        return formatTime(timeMs, precisionMs);
    }

    /** The label drawn on a timeline bubble: see formatTime(long, long). */
    public static String view(long timeMs, long precisionMs) {
        return formatTime(timeMs, precisionMs);
    }

    public static String formatTotal(long totalMs) {
        return formatTime(totalMs);
    }

    /** A length in seconds with one decimal, e.g. "3.5s". */
    public static String formatDuration(long durationMs) {
        return String.format(Locale.US, "%.1fs", Math.max(0L, durationMs) / 1000f);
    }

    /** A clip length: as formatDuration, but in minutes and seconds once the whole is a minute or longer. */
    public static String formatDuration(long durationMs, long totalMs) {
        return totalMs >= 60_000L ? formatTime(durationMs, 100L) : formatDuration(durationMs);
    }
}
