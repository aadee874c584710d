package com.selvanex.teldedex.utils;

import android.content.Context;
import android.content.res.Resources;

/**
 * dp to pixel conversion. The int forms round to the nearest pixel; the float forms keep the
 * fraction. Each form takes the dp value alone (system density) or with a context.
 */
public final class DimenUtils {
    private DimenUtils() {
    }

    private static float density(Context context) {
        Resources res = context != null ? context.getResources() : Resources.getSystem();
        return res.getDisplayMetrics().density;
    }

    public static int dpToPx(Context context, float dp) {
        return Math.round(dp * density(context));
    }

    public static int dpToPx(float dp) {
        return dpToPx(null, dp);
    }

    public static int dpToPx(int dp) {
        return dpToPx(null, dp);
    }

    public static int dp2px(float dp) {
        return dpToPx(null, dp);
    }

    public static int dp(Context context, float dp) {
        return Math.round(dp * density(context));
    }

    public static int dp(float dp) {
        return dp(null, dp);
    }

    public static int dpToPixel(Context context, float dp) {
        return Math.round(dp * density(context));
    }

    public static int dpToPixel(float dp) {
        return dpToPixel(null, dp);
    }

    public static int dpToPxInt(Context context, float dp) {
        return Math.round(dp * density(context));
    }

    public static int dpToPxInt(float dp) {
        return dpToPxInt(null, dp);
    }

    public static int dipToPixel(Context context, float dp) {
        return Math.round(dp * density(context));
    }

    public static int dipToPixel(float dp) {
        return dipToPixel(null, dp);
    }

    public static int dipToPx(Context context, float dp) {
        return Math.round(dp * density(context));
    }

    public static int dipToPx(float dp) {
        return dipToPx(null, dp);
    }

    public static int dpFloatToPx(Context context, float dp) {
        return Math.round(dp * density(context));
    }

    public static int dpFloatToPx(float dp) {
        return dpFloatToPx(null, dp);
    }

    public static int floatDpToPx(Context context, float dp) {
        return Math.round(dp * density(context));
    }

    public static int floatDpToPx(float dp) {
        return floatDpToPx(null, dp);
    }

    public static int dpIntToPx(Context context, float dp) {
        return Math.round(dp * density(context));
    }

    public static int dpIntToPx(float dp) {
        return dpIntToPx(null, dp);
    }

    public static int toPx(Context context, float dp) {
        return Math.round(dp * density(context));
    }

    public static int toPx(float dp) {
        return toPx(null, dp);
    }

    public static int dpToPxRound(Context context, float dp) {
        return Math.round(dp * density(context));
    }

    public static int dpToPxRound(float dp) {
        return dpToPxRound(null, dp);
    }

    public static int contextDpToPx(Context context, float dp) {
        return Math.round(dp * density(context));
    }

    public static int contextDpToPx(float dp) {
        return contextDpToPx(null, dp);
    }

    public static int view(Context context, float dp) {
        return Math.round(dp * density(context));
    }

    public static int view(float dp) {
        return view(null, dp);
    }

    public static int dpToPixels(Context context, float dp) {
        return Math.round(dp * density(context));
    }

    public static int dpToPixels(float dp) {
        return dpToPixels(null, dp);
    }

    public static float dpToPxF(Context context, float dp) {
        return dp * density(context);
    }

    public static float dpToPxF(float dp) {
        return dpToPxF(null, dp);
    }

    public static float dpToPxFloat(Context context, float dp) {
        return dp * density(context);
    }

    public static float dpToPxFloat(float dp) {
        return dpToPxFloat(null, dp);
    }

    public static float dpToPxPrecise(Context context, float dp) {
        return dp * density(context);
    }

    public static float dpToPxPrecise(float dp) {
        return dpToPxPrecise(null, dp);
    }

    public static float contextDpToPxFloat(Context context, float dp) {
        return dp * density(context);
    }

    public static float contextDpToPxFloat(float dp) {
        return contextDpToPxFloat(null, dp);
    }

    public static float dpToPxRaw(Context context, float dp) {
        return dp * density(context);
    }

    public static float dpToPxRaw(float dp) {
        return dpToPxRaw(null, dp);
    }
}
