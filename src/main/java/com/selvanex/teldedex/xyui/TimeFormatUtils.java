package com.selvanex.teldedex.xyui;

import java.util.Locale;

/**
 * Formats play positions and durations given in milliseconds.
 */
public class TimeFormatUtils {

    /**
     * "mm:ss", or "h:mm:ss" from one hour on; negative values count as 0.
     */
    public static String formatTime(long timeMs) {
        long totalSeconds = Math.max(0, timeMs) / 1000;
        long hours = totalSeconds / 3600;
        long minutes = (totalSeconds % 3600) / 60;
        long seconds = totalSeconds % 60;
        if (hours > 0) {
            return String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.US, "%02d:%02d", minutes, seconds);
    }

    /**
     * Like formatTime, but a started second counts as a whole one, so 1 ms shows "00:01".
     */
    public static String formatDuration(long durationMs) {
        return formatTime(((Math.max(0, durationMs) + 999) / 1000) * 1000);
    }
}
