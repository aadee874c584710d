package com.selvanex.teldedex.module.iap.utils;

import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Counts the units (years, quarters, months, weeks, days) in a store subscription period given
 * in ISO 8601 form ("P1Y", "P6M", "P1W", "P3D"). An empty or unreadable period counts 0.
 */
public final class PeriodUtils {
    private static final Pattern PART = Pattern.compile("(\\d+)([YMWD])");

    private PeriodUtils() {
    }

    /** {years, months, weeks, days} of the period. */
    private static int[] parse(String period) {
        int[] parts = new int[4];
        if (TextUtils.isEmpty(period)) {
            return parts;
        }
        Matcher m = PART.matcher(period.toUpperCase());
        while (m.find()) {
            int n = Integer.parseInt(m.group(1));
            switch (m.group(2)) {
                case "Y": parts[0] += n; break;
                case "M": parts[1] += n; break;
                case "W": parts[2] += n; break;
                default: parts[3] += n; break;
            }
        }
        return parts;
    }

    public static int getYearCount(String period) {
        return getMonthCount(period) / 12;
    }

    public static int getQuarterCount(String period) {
        return getMonthCount(period) / 3;
    }

    public static int getMonthCount(String period) {
        int[] p = parse(period);
        return p[0] * 12 + p[1];
    }

    public static int getWeekCount(String period) {
        int[] p = parse(period);
        return p[0] * 52 + p[1] * 4 + p[2] + p[3] / 7;
    }

    public static int getDayCount(String period) {
        int[] p = parse(period);
        return p[0] * 365 + p[1] * 30 + p[2] * 7 + p[3];
    }

    /** The unit count to price a period by the month (PriceFormatter.calculatePrice/formatPrice). */
    public static int getPeriodType(String period) {
        return getMonthCount(period);
    }

    /** The unit count to price a period by the day. */
    public static int getDailyPeriodType(String period) {
        return getDayCount(period);
    }
}
