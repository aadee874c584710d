package com.selvanex.teldedex.common.bitmapfun;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view that tells a RecyclingBitmapDrawable when it starts and stops showing it, so the
 * bitmap is recycled once no view shows it; it keeps the key of the image it shows.
 */
public class RecyclingImageView extends AppCompatImageView {
    private Object dataKey;

    public RecyclingImageView(Context context) {
        super(context);
    }

    public RecyclingImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImageDrawable(Drawable drawable, Object data) {
        dataKey = data;
        setImageDrawable(drawable);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        Drawable previous = getDrawable();
        super.setImageDrawable(drawable);
        if (drawable instanceof RecyclingBitmapDrawable) {
            ((RecyclingBitmapDrawable) drawable).setInUse(true);
        }
        if (previous instanceof RecyclingBitmapDrawable && previous != drawable) {
            ((RecyclingBitmapDrawable) previous).setInUse(false);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        setImageDrawable(null);
        super.onDetachedFromWindow();
    }
}
