package com.selvanex.teldedex.util;

import java.util.Locale;

/**
 * Track lengths as the music lists show them.
 */
public final class TimeFormatter {
    private TimeFormatter() {
    }

    /** A length in whole seconds as "mm:ss", or "h:mm:ss" from one hour: 185 gives "03:05". */
    public static String formatDuration(int seconds) {
        int total = Math.max(0, seconds);
        int hours = total / 3600;
        int minutes = (total % 3600) / 60;
        int secs = total % 60;
        if (hours > 0) {
            return String.format(Locale.US, "%d:%02d:%02d", hours, minutes, secs);
        }
        return String.format(Locale.US, "%02d:%02d", minutes, secs);
    }
}
