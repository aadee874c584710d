package com.selvanex.teldedex.editor.export2;

import android.content.Context;
import android.text.TextUtils;

import com.selvanex.mobile.engine.geometry.DateUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import unnamed.AppStringIds;

/**
 * Texts of a draft's stored time ("yyyyMMddHHmmss"): the day ("Today", "Yesterday" or the date)
 * and the date with the time of day.
 */
public final class TimeFormatter {
    private TimeFormatter() {
    }

    /** {day, date and time}; both empty when the time cannot be read. */
    public static String[] formatDateTime(Context context, String time) {
        String[] result = {"", ""};
        if (TextUtils.isEmpty(time)) {
            return result;
        }
        Date date;
        try {
            date = new SimpleDateFormat(DateUtils.PATTERN, Locale.US).parse(time);
        } catch (ParseException e) {
            return result;
        }
        if (date == null) {
            return result;
        }
        Calendar day = Calendar.getInstance();
        day.setTime(date);
        Calendar today = Calendar.getInstance();
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_YEAR, -1);
        if (isSameDay(day, today)) {
            result[0] = context.getString(AppStringIds.STR_COM_TIME_TODAY);
        } else if (isSameDay(day, yesterday)) {
            result[0] = context.getString(AppStringIds.STR_COM_TIME_YESTERDAY);
        } else {
            result[0] = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(date);
        }
        result[1] = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(date);
        return result;
    }

    private static boolean isSameDay(Calendar a, Calendar b) {
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }
}
