package com.selvanex.mobile.component.videoring.util;

import java.util.Locale;

/**
 * Formats a duration as m:ss, or h:mm:ss from one hour.
 */
public final class DurationFormatter {
    private DurationFormatter() {
    }

    /** The unit is how many of the duration's units make a second, e.g. 1000 for ms. */
    public static String format(long duration, long unit) {
        long seconds = unit <= 0 ? duration : (duration + unit / 2) / unit;
        long h = seconds / 3600;
        long m = (seconds % 3600) / 60;
        long s = seconds % 60;
        return h > 0 ? String.format(Locale.US, "%d:%02d:%02d", h, m, s) : String.format(Locale.US, "%d:%02d", m, s);
    }
}
