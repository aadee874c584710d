package com.selvanex.teldedex.component.videofetcher.utils;

import android.content.Context;

/**
 * Converts dp to pixels with the screen density of the given context.
 */
public final class DimensionUtils {

    private DimensionUtils() {
    }

    public static int dpToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
