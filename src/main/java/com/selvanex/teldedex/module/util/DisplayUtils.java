package com.selvanex.teldedex.module.util;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * dp/px conversions and screen size, from the system display metrics (no context needed).
 */
public final class DisplayUtils {
    private DisplayUtils() {
    }

    public static DisplayMetrics getMetrics() {
        return Resources.getSystem().getDisplayMetrics();
    }

    public static float dpToPxFloat(float dp) {
        return dp * getMetrics().density;
    }

    public static float dpFloatToPx(float dp) {
        return dpToPxFloat(dp);
    }

    /** Rounded to the nearest pixel. */
    public static int dpToPxRounded(float dp) {
        return Math.round(dpToPxFloat(dp));
    }

    public static int dpToPx(float dp) {
        return dpToPxRounded(dp);
    }

    public static int dpIntToPx(int dp) {
        return dpToPxRounded(dp);
    }

    /** Truncated, at least one pixel for a positive dp. */
    public static int dpToPixel(float dp) {
        int px = (int) dpToPxFloat(dp);
        return px == 0 && dp > 0 ? 1 : px;
    }

    public static int pxToSp(float px) {
        return Math.round(px / getMetrics().scaledDensity);
    }

    /** The screen width scaled by part/whole, e.g. 100/375 of the width of a 375-wide design. */
    public static int widthFraction(Context context, int part, int whole) {
        DisplayMetrics metrics = context != null ? context.getResources().getDisplayMetrics() : getMetrics();
        return metrics.widthPixels * part / whole;
    }
}
