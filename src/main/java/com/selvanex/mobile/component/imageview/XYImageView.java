package com.selvanex.mobile.component.imageview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The app's plain image view: an ImageViewEx, so it takes the same aspect-ratio and corner
 * attributes.
 */
public class XYImageView extends ImageViewEx {

    public XYImageView(Context context) {
        super(context);
    }

    public XYImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XYImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
