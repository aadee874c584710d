package com.selvanex.teldedex.common;

import android.content.res.Resources;
import android.util.DisplayMetrics;

import java.util.Locale;

/**
 * The screen's size and density, read from the system resources, and the locale the app shows.
 */
public class ScreenMetrics {
    /** Set when the draft check on leaving the editor was skipped, with the reason. */
    public static boolean draftCheckSkipped;
    public static String draftCheckSkipReason = "";

    public final int width;
    public final int height;
    public final int screenWidth;
    public final int screenHeight;
    public final int maxSide;
    public final float density;

    private ScreenMetrics(DisplayMetrics metrics) {
        width = metrics.widthPixels;
        height = metrics.heightPixels;
        screenWidth = width;
        screenHeight = height;
        maxSide = Math.max(width, height);
        density = metrics.density;
    }

    /** The current metrics (read afresh, so a rotation shows). */
    public static ScreenMetrics getInstance() {
        return new ScreenMetrics(Resources.getSystem().getDisplayMetrics());
    }

    public static ScreenMetrics get() {
        return getInstance();
    }

    public static ScreenMetrics instance() {
        return getInstance();
    }

    public static MSize getScreenSize() {
        ScreenMetrics metrics = getInstance();
        return new MSize(metrics.width, metrics.height);
    }

    public static float getDensity() {
        return Resources.getSystem().getDisplayMetrics().density;
    }

    public static Locale getLocale() {
        return Locale.getDefault();
    }

    /** The language tag of {@link #getLocale()}, e.g. "en-US". */
    public static String getLanguage() {
        Locale locale = getLocale();
        String country = locale.getCountry();
        return country.isEmpty() ? locale.getLanguage() : locale.getLanguage() + "-" + country;
    }
}
