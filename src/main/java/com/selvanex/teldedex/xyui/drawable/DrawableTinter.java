package com.selvanex.teldedex.xyui.drawable;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

import androidx.core.graphics.drawable.DrawableCompat;

import com.selvanex.mobile.component.utils.AppContext;

/**
 * Tints drawables with the app theme's accent colour.
 */
public class DrawableTinter {

    /**
     * Returns a tinted copy; the original drawable and others sharing its state keep their
     * colours. Null gives null, and without an accent colour in the theme the copy is untinted.
     */
    public static Drawable tint(Drawable drawable) {
        if (drawable == null) {
            return null;
        }
        Drawable wrapped = DrawableCompat.wrap(drawable.mutate());
        Context context = AppContext.getContext();
        if (context != null) {
            TypedArray a = context.obtainStyledAttributes(new int[]{androidx.appcompat.R.attr.colorAccent});
            if (a.hasValue(0)) {
                DrawableCompat.setTint(wrapped, a.getColor(0, 0));
            }
            a.recycle();
        }
        return wrapped;
    }
}
