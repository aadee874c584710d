/*
 * Draws a circular progress indicator: a faint white full ring, and after setProgress a white arc
 * running clockwise from the top with a dot at its end. Callers set radius and stroke width before
 * drawing, since both start at zero and every position depends on them.
 */
package com.selvanex.teldedex.editor.export;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

class ProgressRingDrawable extends Drawable {
    private int mProgress;

    private Paint mPaint;
    private Paint arcPaint;
    private Paint dotPaint;
    private float size;
    private float strokeWidth;
    private float radius;
    private boolean showProgress;

    public ProgressRingDrawable(int size) {
        mPaint = new Paint();
        mPaint.setColor(Color.WHITE);
        // Alpha 0x21 keeps the background ring faint beneath the fully opaque arc.
        mPaint.setAlpha(0x21);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setAntiAlias(true);

        arcPaint = new Paint();
        arcPaint.setColor(Color.WHITE);
        arcPaint.setAntiAlias(true);
        arcPaint.setStyle(Paint.Style.STROKE);

        dotPaint = new Paint();
        dotPaint.setColor(Color.WHITE);
        dotPaint.setAntiAlias(true);

        this.size = size;
        mProgress = 0;
    }

    @Override
    public void draw(Canvas canvas) {
        // Ring and arc share the centre size / 2 + strokeWidth on both axes, which is also the
        // centre of the arc's RectF.
        canvas.drawCircle(size / 2.0F + strokeWidth, size / 2.0F + strokeWidth, radius - strokeWidth, mPaint);
        if (showProgress) {
            RectF rectF = new RectF(strokeWidth + strokeWidth, strokeWidth + strokeWidth, size, size);
            // Integer math floors the sweep: progress 25 gives 90 degrees and 33 gives 118; a
            // start of 270 puts the arc's beginning at the top.
            int sweep = mProgress * 360 / 100;
            canvas.drawArc(rectF, 270, sweep, false, arcPaint);
            // Dot at the end of the progress arc
            double arcRadius = radius - strokeWidth;
            // The angle is measured clockwise from the top. At 90 degrees cx equals arcRadius and cy
            // equals size / 2.
            float cx = (float) (arcRadius * Math.sin(sweep * Math.PI / 180));
            float cy = (float) (size / 2.0F - arcRadius * Math.cos(sweep * Math.PI / 180));
            // The dot has twice the stroke width as its radius and is shifted by strokeWidth like
            // the ring.
            canvas.drawCircle(size / 2.0F + cx + strokeWidth, cy + strokeWidth, strokeWidth * 2.0F, dotPaint);
        }
    }

    @Override
    public void setAlpha(int i) {
        // Only the background ring's alpha changes; the arc and dot keep theirs.
        mPaint.setAlpha(i);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.UNKNOWN;
    }

    public void setProgress(int progress) {
        mProgress = progress;
        showProgress = true;
    }

    public void setRadius(float radius) {
        this.radius = radius;
    }

    public void setStrokeWidth(float strokeWidth) {
        this.strokeWidth = strokeWidth;
        mPaint.setStrokeWidth(strokeWidth);
        arcPaint.setStrokeWidth(strokeWidth);
    }
}
