package com.selvanex.teldedex.xyui;

import android.content.Context;
import android.util.AttributeSet;

import com.selvanex.mobile.component.imageview.RelativeLayoutEx;

/**
 * RelativeLayout that clips its children to rounded corners. The radius, the corners to round and
 * an optional aspect ratio come from the same XML attributes as RelativeLayoutEx.
 */
public class RoundedRelativeLayout extends RelativeLayoutEx {

    public RoundedRelativeLayout(Context context) {
        super(context);
    }

    public RoundedRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundedRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
