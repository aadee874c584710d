package com.selvanex.teldedex.time;

import java.util.Calendar;
import java.util.Date;

/**
 * Date checks in the device's time zone.
 */
public final class TimeFormatter {
    private TimeFormatter() {
    }

    public static boolean isToday(Date date) {
        if (date == null) {
            return false;
        }
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTime(date);
        return now.get(Calendar.YEAR) == then.get(Calendar.YEAR)
                && now.get(Calendar.DAY_OF_YEAR) == then.get(Calendar.DAY_OF_YEAR);
    }
}
