/*
 * Draws its image clipped to a rounded rectangle covering the whole view. The corner radius is
 * read from an XML attribute in the constructor; when absent the -1 marker stays, and the first
 * draw replaces it with 4 dp in pixels, which then sticks. Each draw rebuilds the clip path from
 * the current size, so size changes need no extra handling.
 */
package com.bradalio.gallery.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import unnamed.AttrIds;
import com.selvanex.mobile.component.utils.DensityUtils;

/**
 * 圆角image
 */

public class RoundImageView extends AppCompatImageView {

    public float cornerRadius = -1.0f;

    public Path clipPath = new Path();

    public RectF clipRect = new RectF();

    public RoundImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public final float readCornerRadius(TypedArray a) {
        // Returns the attribute in pixels, or the field's current value, -1, when the attribute is
        // missing.
        return a.getDimension(AttrIds.cornerRadiusIndex, cornerRadius);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray a = context.obtainStyledAttributes(attrs, AttrIds.cornerRadiusAttrs);

        cornerRadius = readCornerRadius(a);
        a.recycle();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The layout preview draws the plain image without clipping.
        if (isInEditMode()) {
            super.onDraw(canvas);
            return;
        }
        final int w = getWidth();
        final int h = getHeight();
        // Any negative radius, not only -1, is swapped for the default here.
        if (cornerRadius < 0) {
            cornerRadius = DensityUtils.dpToPx(getContext(), 4.0f);
        }
        float cr = cornerRadius;
        // The field is public and may have been set to null, so it is recreated here.
        if (clipRect == null) {
            clipRect = new RectF();
        }
        clipRect.left = 0;
        clipRect.top = 0;
        clipRect.right = w;
        clipRect.bottom = h;
        clipPath.reset();
        clipPath.addRoundRect(clipRect, cr, cr, Path.Direction.CW);
        canvas.clipPath(clipPath);
        // Only Exception is caught and dropped here; Errors still propagate out of onDraw.
        try {
            super.onDraw(canvas);
        } catch (Exception ignored) {

        }

    }

}
