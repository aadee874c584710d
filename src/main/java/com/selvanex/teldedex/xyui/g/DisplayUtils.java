/*
 * Converts dp to pixels using a cached screen density, and rounds to whole pixels.
 */
package com.selvanex.teldedex.xyui.g;

import android.content.Context;

import java.util.Locale;

public class DisplayUtils {
    public static int value = 0;
    private static float density = -1.0f;
    public static float scale = 1.0f;
    public static Locale locale = Locale.CHINESE;
    public static boolean flag = false;

    public static float dpToPx(Context context, float dp) {
        // Density is read once, from the first non-null context, and then reused. For example,
        // density 2.75 and 10 dp give 27.5, which dpToPxInt rounds to 28.
        if (density < 0.0f && context != null) {
            density = context.getResources().getDisplayMetrics().density;
        }
        return density * dp;
    }

    public static int applyScale(float dp) {
        return (int) ((scale * dp) + 0.5d);
    }

    public static int dpToPxInt(Context context, int dp) {
        return (int) (dpToPx(context, (float) dp) + 0.5f);
    }
}
