/*
 * Formats timestamps for display and compares them by minute. formatTime counts how many calendar
 * days the timestamp lies before today and picks a format from that: time only for today or later,
 * a yesterday string, month and day within a year, and a full date beyond that. isSameMinute
 * compares minute-level strings in the default time zone.
 */
package com.selvanex.moblie.component.feedback.file;

import android.content.Context;
import android.text.format.DateFormat;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import unnamed.AppStringIds;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class TimeFormatter {
    public static final TimeFormatter Instance = new TimeFormatter();

    private TimeFormatter() {
    }

    public final String formatTime(Context ctx, long l) {
        Intrinsics.checkNotNullParameter(ctx, "ctx");
        return formatDate(ctx, new Date(l));
    }

    private final String formatDate(Context context, Date date) {
        if (date == null) {
            return "";
        }
        // The 24-hour setting only affects the today format; the other formats always use HH:mm.
        boolean is24HourFormat = DateFormat.is24HourFormat(context);
        Calendar instance = Calendar.getInstance();
        Intrinsics.checkNotNullExpressionValue(instance, "targetCalendar");
        instance.setTime(date);
        Calendar instance2 = Calendar.getInstance();
        Intrinsics.checkNotNullExpressionValue(instance2, "curCalendar");
        instance2.setTime(new Date(System.currentTimeMillis()));
        // Calendar field 6 is DAY_OF_YEAR, and dayDiff is the target day minus today's, counting
        // the days of any earlier years in between. For example, target day 98 and today 100 of
        // the same year give -2, which selects a month-day format.
        int dayDiff = instance.get(6) - instance2.get(6);
        // Field 1 is YEAR. Each year from the target's up to today's subtracts its length from
        // dayDiff. For example, day 365 of a 365-day year against day 1 of the next year starts at
        // 364, minus 365 gives -1, which is yesterday. A target in a later year skips the loop.
        Calendar yearCalendar = (Calendar) instance.clone();
        while (yearCalendar.get(1) < instance2.get(1)) {
            dayDiff -= yearCalendar.getActualMaximum(6);
            yearCalendar.add(1, 1);
        }
        try {
            String formatted;
            if (dayDiff >= 0) {
                formatted = (is24HourFormat ? DateFormat.format("HH:mm", date) : DateFormat.format("hh:mm a", date)).toString();
            } else {
                if (dayDiff == -1) {
                    formatted = context.getString(AppStringIds.qv_fbk_time_format_yesterday, DateFormat.format("HH:mm", date));
                } else {
                    // A date 365 days back still shows without its year; one 366 days back shows
                    // with it.
                    formatted = (dayDiff >= -365
                            ? isChineseLocale() ? new SimpleDateFormat("MM\u6708dd\u65e5 HH:mm", Locale.getDefault())
                            : new SimpleDateFormat("MMM dd HH:mm", Locale.getDefault())
                            : isChineseLocale() ? new SimpleDateFormat("yyyy\u5e74MM\u6708dd HH:mm", Locale.getDefault())
                            : new SimpleDateFormat("MMM dd, yyyy HH:mm", Locale.getDefault())).format(date);
                }
                Intrinsics.checkNotNullExpressionValue(formatted, "if (targetDayOfYear - cu\u2026          }\n            }");
            }
            return formatted;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * The default locale is checked on each call, and any language code ending in zh matches,
     * case-sensitively.
     */
    private final boolean isChineseLocale() {
        Locale locale = Locale.getDefault();
        Intrinsics.checkNotNullExpressionValue(locale, "Locale.getDefault()");
        String language = locale.getLanguage();
        Intrinsics.checkNotNullExpressionValue(language, "language");
        return StringsKt.endsWith(language, "zh", false);
    }

    /**
     * True when both fall in the same calendar minute: 10:15:00 and 10:15:59 match, but 10:15:59
     * and 10:16:00 do not.
     */
    public final boolean isSameMinute(long time1, long time2) {
        Date date = new Date(time1);
        Date date1 = new Date(time2);
        return Intrinsics.areEqual(new SimpleDateFormat("yyyyMMddHHmm", Locale.getDefault()).format(date),
                new SimpleDateFormat("yyyyMMddHHmm", Locale.getDefault()).format(date1));
    }
}
