package com.selvanex.teldedex.ui.view;

import android.content.Context;

/**
 * Size conversions used by the seek bar views and their hosts: dp values to whole pixels with the
 * density of the given context.
 */
public class TextSeekBar {

    public static int dpToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dip2px(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static int dp2px(Context context, float dp) {
        return dpToPx(context, dp);
    }
}
