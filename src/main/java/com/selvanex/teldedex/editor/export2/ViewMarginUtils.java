package com.selvanex.teldedex.editor.export2;

import android.view.View;
import android.view.ViewGroup;

/** Sets a view's margins in pixels. */
public final class ViewMarginUtils {

    private ViewMarginUtils() {
    }

    /** Left, top, right and bottom margins; a view without margin layout params is left alone. */
    public static void setOffsets(View view, int left, int top, int right, int bottom) {
        if (view != null && view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).setMargins(left, top, right, bottom);
            view.requestLayout();
        }
    }
}
