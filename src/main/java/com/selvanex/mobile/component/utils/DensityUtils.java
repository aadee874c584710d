package com.selvanex.mobile.component.utils;

import android.content.res.Resources;

/**
 * Converts dp values to pixels with the display density of the device.
 */
public class DensityUtils {

    public static int dpToPx(float dp) {
        return Math.round(dpToPixel(dp));
    }

    public static float dpToPixel(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
