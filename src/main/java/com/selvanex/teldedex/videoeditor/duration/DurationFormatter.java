/*
 * Turns a millisecond duration into a short string of whole minutes and seconds, with unit
 * suffixes read from Android resources, and reports whether that duration is under a millisecond
 * limit. The resources, limit and duration are all fixed at construction, and formatting returns
 * null when no resources were given.
 */
package com.selvanex.teldedex.videoeditor.duration;

import android.content.res.Resources;

import java.util.Locale;

import unnamed.AppStringIds;

public class DurationFormatter {

    private int limitMs;

    private int durationMs;

    private Resources resources;

    /**
     * The comparison is strict, so a duration exactly equal to the limit counts as outside it.
     */
    public boolean isWithinLimit(){
        return limitMs > durationMs;
    }

    /**
     * Negative input is clamped to 0, and milliseconds are truncated to whole seconds, so 999
     * gives "0" plus the second unit. For example, 125000 ms becomes 125 s, which gives "2" plus
     * the minutes unit followed by "5" plus the second unit. An exact 120000 ms uses the singular
     * minute unit and omits the seconds part. The unit strings are appended to the format pattern
     * itself, and trim strips any whitespace they add at either end.
     */
    private static String formatDuration(int durationMs, Resources resources) {
        int result = durationMs;
        if (durationMs < 0) {
            result = 0;
        }
        result = result / 1000;
        String last = resources.getString(AppStringIds.strComSecondUnit);
        if (result >= 60) {
            int second = result % 60;
            if (second == 0) {
                last = resources.getString(AppStringIds.strComMinuteUnit);
                return String.format(Locale.US, "%d" + last, result / 60).trim();
            } else {
                String plurals = resources.getString(AppStringIds.strComMinutesUnit);
                return (String.format(Locale.US, "%d" + plurals, result / 60) + String.format(Locale.US, "%d" + last, second)).trim();
            }
        } else {
            return String.format(Locale.US, "%d" + last, result).trim();
        }
    }

    public DurationFormatter(Resources resources, int limitMs, int durationMs){
        this.resources = resources;
        this.limitMs = limitMs;
        this.durationMs = durationMs;
    }

    public String getFormattedDuration(){
        return resources != null ?
                formatDuration(this.durationMs, resources)
                : null;
    }

}
