package com.selvanex.teldedex.util;

import com.selvanex.teldedex.xyui.TimeFormatUtils;

/**
 * Track lengths as the music lists show them.
 */
public final class TimeFormatter {
    private TimeFormatter() {
    }

    /** A length in whole seconds as "mm:ss", or "h:mm:ss" from one hour: 185 gives "03:05". */
    public static String formatDuration(int seconds) {
        return TimeFormatUtils.formatTime(seconds * 1000L);
    }
}
