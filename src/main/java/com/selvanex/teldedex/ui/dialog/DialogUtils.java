/*
 * Static helpers that read single theme attributes as colors, gravities, drawables, booleans or
 * strings, plus small color calculations and the enums for dialog theme and button type. Each
 * TypedArray-based reader recycles its array in a finally block.
 */
package com.selvanex.teldedex.ui.dialog;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;

import com.afollestad.materialdialogs.GravityEnum;

public final class DialogUtils {

    /**
     * Scales only the alpha channel and keeps RGB; for example, alpha 255 with amount 0.4 gives
     * round(102.0) = 102.
     */
    public static int withAlpha(int color, float amount) {
        return Color.argb(
                Math.round(Color.alpha(color) * amount),
                Color.red(color),
                Color.green(color),
                Color.blue(color));
    }

    public static int getAttrColor(Context context, int attr) {
        return getAttrColorOrDefault(context, attr, 0);
    }

    public static int getAttrColorOrDefault(Context context, int attr, int defaultColor) {
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(new int[]{attr});
        try {
            return typedArray.getColor(0, defaultColor);
        } finally {
            typedArray.recycle();
        }
    }

    /**
     * Maps gravity to the integer the attribute stores: CENTER is 1, END is 2, and START or null
     * is 0. getAttrGravity reverses this mapping.
     */
    private static int gravityToAttrValue(GravityEnum gravityMode) {
        return gravityMode == GravityEnum.CENTER ? 1 : gravityMode == GravityEnum.END ? 2 : 0;
    }

    private static Drawable getAttrDrawable(Context context, int attr, Drawable defaultDrawable) {
        TypedArray a = context.getTheme().obtainStyledAttributes(new int[]{attr});
        try {
            Drawable d = a.getDrawable(0);
            // Returns the resolved drawable, or the default only when the theme yields none.
            return (d != null || defaultDrawable == null) ? d : defaultDrawable;
        } finally {
            a.recycle();
        }
    }

    public static GravityEnum getAttrGravity(Context context, int attr, GravityEnum defaultGravity) {
        TypedArray a = context.getTheme().obtainStyledAttributes(new int[]{attr});
        try {
            int g = a.getInt(0, gravityToAttrValue(defaultGravity));
            // Unrecognised integers fall through to START along with 0.
            switch (g) {
                default:
                case 0:
                    return GravityEnum.START;
                case 1:
                    return GravityEnum.CENTER;
                case 2:
                    return GravityEnum.END;
            }
        } finally {
            a.recycle();
        }
    }

    public static void setBackgroundCompat(View v, Drawable d) {
        v.setBackground(d);
    }

    /**
     * Computes 1 minus the weighted luminance on a 0 to 1 scale. Pure black gives 1 and is dark,
     * white gives 0, and mid grey 128 gives about 0.498, just below the 0.5 threshold, so it
     * counts as light. Alpha is ignored.
     */
    public static boolean isDark(int color) {
        return 1d - (0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color)) / 255 >= 0.5d;
    }

    public static boolean getAttrBoolean(Context context, int attr, boolean defaultValue) {
        TypedArray a = context.getTheme().obtainStyledAttributes(new int[]{attr});
        try {
            return a.getBoolean(0, defaultValue);
        } finally {
            a.recycle();
        }
    }

    public static String getAttrString(Context context, int attr) {
        TypedValue tv = new TypedValue();
        // Resolves with reference following, so an attribute pointing at a string resource yields
        // that string.
        context.getTheme().resolveAttribute(attr, tv, true);
        return (String) tv.string;
    }

    public static Drawable getAttrDrawableNoDefault(Context context, int attr) {
        return getAttrDrawable(context, attr, (Drawable) null);
    }

    public enum DialogTheme {
        LIGHT, DARK
    }

    public enum ButtonType {
        POSITIVE, NEUTRAL, NEGATIVE
    }
}
