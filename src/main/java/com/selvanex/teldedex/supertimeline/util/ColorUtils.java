package com.selvanex.teldedex.supertimeline.util;

import java.util.Locale;

/**
 * Colour helpers of the timeline items and colour pickers.
 */
public class ColorUtils {

    /** Blends ARGB colours channel by channel: fraction 0 gives from, 1 gives to. */
    public static int blendColor(int from, int to, float fraction) {
        float f = Math.max(0f, Math.min(1f, fraction));
        int a = (int) (((from >>> 24) & 0xFF) + (((to >>> 24) & 0xFF) - ((from >>> 24) & 0xFF)) * f);
        int r = (int) (((from >> 16) & 0xFF) + (((to >> 16) & 0xFF) - ((from >> 16) & 0xFF)) * f);
        int g = (int) (((from >> 8) & 0xFF) + (((to >> 8) & 0xFF) - ((from >> 8) & 0xFF)) * f);
        int b = (int) ((from & 0xFF) + ((to & 0xFF) - (from & 0xFF)) * f);
        return (a << 24) | (r << 16) | (g << 8) | b;
    }

    /** "#RRGGBB" text of a colour (alpha left out). */
    public static String formatColor(int color) {
        return String.format(Locale.US, "#%06X", color & 0xFFFFFF);
    }
}
