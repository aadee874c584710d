/*
 * Draws an image clipped to a rounded rectangle that covers the whole view. The radius comes from
 * a styled attribute when one is set, and otherwise becomes 8dp on the first draw. Each draw
 * rebuilds the clip path from the current size before the base class paints.
 */
package com.selvanex.mobile.component.utils.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.selvanex.mobile.component.utils.DensityUtils;

import unnamed.AttrIds;

public class RoundCornerImageView extends AppCompatImageView {
    /**
     * -1 marks the radius as not set. It is also the default passed to getDimension, so a missing
     * attribute leaves the radius negative.
     */
    private float cornerRadius = -1.0f;
    /**
     * The path and rect are reused across draws instead of being allocated in each onDraw.
     */
    private Path clipPath = new Path();
    private RectF rect = new RectF();

    public RoundCornerImageView(Context context) {
        this(context, null);
    }

    public RoundCornerImageView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public RoundCornerImageView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        this.cornerRadius = readCornerRadius(context.obtainStyledAttributes(attributeSet, AttrIds.cornerRadiusOnlyAttrs));
    }

    private float readCornerRadius(TypedArray typedArray) {
        float value = typedArray.getDimension(AttrIds.cornerRadiusIndex, this.cornerRadius);
        // A TypedArray must be recycled after use, so the value is read before recycling.
        typedArray.recycle();
        return value;
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The layout editor preview draws the image unclipped.
        if (isInEditMode()) {
            super.onDraw(canvas);
            return;
        }
        int width = getWidth();
        int height = getHeight();
        // No radius from attributes: fall back to 8dp
        if (this.cornerRadius < 0.0f) {
            this.cornerRadius = DensityUtils.dpToPx(8.0f);
        }
        float radius = this.cornerRadius;
        if (this.rect == null) {
            this.rect = new RectF();
        }
        this.rect.left = 0.0f;
        this.rect.top = 0.0f;
        RectF bounds = this.rect;
        bounds.right = (float) width;
        bounds.bottom = (float) height;
        // Resetting clears the previous frame's shape, so a resized view gets a clip that matches
        // its new bounds.
        this.clipPath.reset();
        this.clipPath.addRoundRect(bounds, radius, radius, Path.Direction.CW);
        canvas.clipPath(this.clipPath);
        try {
            super.onDraw(canvas);
        } catch (Exception e) {
        }
    }
}
