/*
 * Computes a rounded-rectangle or circular outline for a view and paints over the view's canvas to
 * erase everything outside it, with an optional stroke along the edge. readAttributes must run
 * first because it allocates the bounds, path, region and paint. updateSize then stores the view
 * size and rebuilds the path, and draw uses that path.
 */
package com.selvanex.teldedex.editorx.widget.magic.helper;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Region;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import unnamed.AttrIds;

public class CornerClipHelper {
    public boolean circle;
    public ColorStateList strokeColors;
    public int strokeWidth;
    public int strokeColor;
    public int defaultStrokeColor;
    public boolean outlined;
    /**
     * Corner radii as x,y pairs in the order Path.addRoundRect expects: top-left, top-right,
     * bottom-right, bottom-left.
     */
    public float[] radii = new float[8];
    public RectF bounds;
    public Path clipPath;
    public Region clipRegion;
    public Paint paint;

    public CornerClipHelper() {
        this.circle = false;
    }

    public void readAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, AttrIds.roundCornerAttrs);
        circle = a.getBoolean(AttrIds.roundCornerCircle, false);
        this.strokeColors = a.getColorStateList(AttrIds.roundCornerStrokeColor);
        if (strokeColors != null) {
            // Only the default color of the state list is used; without a state list the stroke is
            // white.
            strokeColor = strokeColors.getDefaultColor();
            defaultStrokeColor = strokeColors.getDefaultColor();
        } else {
            strokeColor = Color.WHITE;
            defaultStrokeColor = Color.WHITE;
        }
        strokeWidth = a.getDimensionPixelSize(AttrIds.roundCornerStrokeWidth, 0);
        outlined = a.getBoolean(AttrIds.roundCornerOutlined, false);

        int defaultRadius = a.getDimensionPixelSize(AttrIds.roundCornerRadius, 0);
        // Each corner falls back to the shared radius, which itself defaults to 0 and so gives
        // square corners.
        int topLeftRadius = a.getDimensionPixelSize(AttrIds.roundCornerTopLeftRadius, defaultRadius);
        int topRightRadius = a.getDimensionPixelSize(AttrIds.roundCornerTopRightRadius, defaultRadius);
        int bottomLeftRadius = a.getDimensionPixelSize(AttrIds.roundCornerBottomLeftRadius, defaultRadius);
        int bottomRightRadius = a.getDimensionPixelSize(AttrIds.roundCornerBottomRightRadius, defaultRadius);
        a.recycle();
        radii[0] = radii[1] = topLeftRadius;
        radii[2] = radii[3] = topRightRadius;
        radii[4] = radii[5] = bottomRightRadius;
        radii[6] = radii[7] = bottomLeftRadius;
        bounds = new RectF();
        clipPath = new Path();
        clipRegion = new Region();
        paint = new Paint();
        paint.setColor(Color.WHITE);
        paint.setAntiAlias(true);
    }

    public void draw(Canvas canvas) {
        if (strokeWidth > 0) {
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
            paint.setColor(Color.WHITE);
            // The stroke is centred on the path, so twice the width puts strokeWidth pixels on
            // each side; e.g. 3 gives a 6-pixel stroke, 3 inside and 3 outside. The band is first
            // erased with DST_OUT, then painted in strokeColor at the same width.
            paint.setStrokeWidth(strokeWidth * 2);
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawPath(clipPath, paint);
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
            paint.setColor(strokeColor);
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawPath(clipPath, paint);
        }
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
        Path eraser;
        // Both branches remove pixels outside the clip path: up to API 27, DST_IN keeps only what
        // lies under the path; later versions erase the view rectangle minus the path with
        // DST_OUT.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O_MR1) {
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
            eraser = this.clipPath;
        } else {
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
            eraser = new Path();
            eraser.addRect(0, 0, (int) this.bounds.width(), (int) this.bounds.height(), Path.Direction.CW);
            eraser.op(this.clipPath, Path.Op.DIFFERENCE);
        }
        canvas.drawPath(eraser, paint);
    }

    public void updateClipPath(View view) {
        // Reads bounds, so updateSize must set them first. The shape fits inside the bounds
        // reduced by padding.
        int width = (int) this.bounds.width();
        int height = (int) this.bounds.height();
        RectF contentBounds = new RectF();
        contentBounds.left = view.getPaddingLeft();
        contentBounds.top = view.getPaddingTop();
        contentBounds.right = (width - view.getPaddingRight());
        contentBounds.bottom = (height - view.getPaddingBottom());
        clipPath.reset();
        if (circle) {
            // The radius is half the shorter padded side and the center is the middle of the whole
            // view; e.g. 100x80 with padding 10 gives an 80x60 box, radius 30 and center (50, 40).
            float radius = (contentBounds.width() >= contentBounds.height()) ? contentBounds.height() / 2F : contentBounds.width() / 2F;
            PointF center = new PointF(width / 2, height / 2);

            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O_MR1) {
                clipPath.addCircle(center.x, center.y, radius, Path.Direction.CW);
                clipPath.moveTo(0, 0);
                clipPath.moveTo(width, height);
            } else {
                clipPath.moveTo(contentBounds.left, center.y - radius);
                clipPath.addCircle(center.x, center.y - radius + radius, radius, Path.Direction.CW);
            }
        } else {
            clipPath.addRoundRect(contentBounds, this.radii, Path.Direction.CW);
        }
        // clipRegion becomes the area of the path limited to the padded rectangle.
        Region region = new Region((int) contentBounds.left, (int) contentBounds.top, (int) contentBounds.right, (int) contentBounds.bottom);
        clipRegion.setPath(clipPath, region);
    }

    public void updateSize(View view, int width, int height) {
        this.bounds.set(0, 0, width, height);
        updateClipPath(view);
    }
}
