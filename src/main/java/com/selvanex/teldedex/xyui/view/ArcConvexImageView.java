/*
 * Image view whose bottom edge is clipped into a downward-bulging arc. Each draw builds a path
 * down both sides, curves it across the bottom, clips the canvas to it and only then lets the
 * image draw. The arc depth in pixels comes from a layout attribute, or stays 48 when the view is
 * built without attributes.
 */
package com.selvanex.teldedex.xyui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import unnamed.AttrIds;

public class ArcConvexImageView extends AppCompatImageView
{
    private Path arcPath = new Path();
    private int arcHeight = 48;
    private PaintFlagsDrawFilter drawFilter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

    public ArcConvexImageView(Context context) {
        super(context);
        initAttributes(context, null);
    }

    public ArcConvexImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public ArcConvexImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        if (attrs == null)
            return;

        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, AttrIds.arcHeightAttrs, 0, 0);
        // When attributes are given but this one is unset, the default is 0 rather than the
        // field's 48, which makes the bottom edge flat.
        arcHeight = a.getDimensionPixelSize(AttrIds.arcHeightIndex, 0);
        a.recycle();
    }

    @Override
    public void onDraw(Canvas canvas) {
        canvas.setDrawFilter(drawFilter);
        arcPath.reset();
        arcPath.moveTo(0, 0);
        arcPath.lineTo(0, getHeight() - arcHeight);
        // Both ends sit arcHeight above the bottom and the control point sits at bottom centre.
        // For example, height 300 and arcHeight 48 put the ends at y 252, and the curve's
        // midpoint, a quarter of each end plus half the control point, lands at y 276.
        arcPath.quadTo(getWidth() / 2.0f, getHeight(), getWidth(), getHeight() - arcHeight);
        arcPath.lineTo(getWidth(), 0);
        arcPath.close();
        canvas.clipPath(arcPath);

        // The clip must be applied before super.onDraw, or the image would draw unclipped.
        super.onDraw(canvas);
    }
}
