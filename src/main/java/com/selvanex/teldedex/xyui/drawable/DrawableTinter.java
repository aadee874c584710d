package com.selvanex.teldedex.xyui.drawable;

import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.movisvideo.videomaker.videoeffect.pro.R;
import com.selvanex.mobile.component.utils.AppContext;

/**
 * Tints icons in the app's primary colour.
 */
public final class DrawableTinter {
    private DrawableTinter() {
    }

    /**
     * A tinted copy of the drawable; null stays null.
     */
    public static Drawable tint(Drawable drawable) {
        if (drawable == null) {
            return null;
        }
        Drawable wrapped = DrawableCompat.wrap(drawable.mutate());
        DrawableCompat.setTint(wrapped, ContextCompat.getColor(AppContext.getContext(), R.color.colorPrimary));
        return wrapped;
    }
}
