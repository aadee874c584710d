package com.selvanex.teldedex.xyui.font;

import android.content.Context;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import unnamed.FontIds;

/**
 * Sets the app's text font on a label.
 */
public final class FontApplier {

    private FontApplier() {
    }

    public static void apply(Context context, TextView textView) {
        if (textView != null) {
            textView.setTypeface(ResourcesCompat.getFont(context, FontIds.defaultFont));
        }
    }
}
