/*
 * Fills a rounded rectangle with one color, minus a pie sector that grows clockwise from
 * startAngle as progress rises from 0 to 100, so the filled area shrinks. Attributes are read once
 * in the constructor. onSizeChanged computes the center, radius, sector start point, bounds and
 * clip path, and onDraw uses all of them, so drawing depends on a size pass having run first. By
 * default the radius is half the content diagonal, so a full sector uncovers every corner.
 */
package com.selvanex.teldedex.editorx.widget.magic;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.Region;
import android.util.AttributeSet;
import android.view.View;

import unnamed.AttrIds;

public class RoundProgressView extends View {

    private int backgroundColor;
    private RectF ovalBounds;
    private PointF center;
    private PointF endPoint;
    private float radius;
    /**
     * Zero means the radius is derived from the view size in onSizeChanged.
     */
    private float attrRadius;
    private Path progressPath = new Path();
    private Path clipPath = new Path();

    private RectF roundBounds;
    private Paint paint = new Paint();

    private int cornerRadius;
    private int progress;
    private int startAngle;

    private void initAttrs(Context context, AttributeSet attributeSet) {
        // Without attributes, the fields keep their Java defaults: progress 0, start angle 0,
        // radius 0 and color 0, which is fully transparent.
        if (attributeSet != null) {
            TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, AttrIds.circleProgressAttrs);
            this.progress = obtainStyledAttributes.getInt(AttrIds.circleProgressValue, 0);
            this.cornerRadius = obtainStyledAttributes.getDimensionPixelOffset(AttrIds.circleProgressCornerRadius, 0);
            this.attrRadius = (float) obtainStyledAttributes.getDimensionPixelOffset(AttrIds.circleProgressRadius, 0);
            // Angles grow clockwise from three o'clock, so the default 270 starts the sector at
            // twelve o'clock.
            this.startAngle = obtainStyledAttributes.getInt(AttrIds.circleProgressStartAngle, 270);
            this.backgroundColor = obtainStyledAttributes.getColor(AttrIds.circleProgressColor, Color.argb(90, 90, 90, 90));
            obtainStyledAttributes.recycle();
        }
        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setAntiAlias(true);
        this.paint.setColor(this.backgroundColor);
    }

    // Builds the sector swept from the start angle to the given angle (in degrees).
    private Path buildSectorPath(float angle) {
        this.progressPath.reset();
        // A triangle from the center to the start point and the end point, plus the arc between
        // them, outlines the sector.
        this.progressPath.moveTo(this.center.x, this.center.y);
        this.progressPath.lineTo(this.endPoint.x, this.endPoint.y);
        // Converts degrees to radians. For example, startAngle 270 and progress 25 give angle 360,
        // so the end point is (cx + r, cy), three o'clock, and the arc sweeps 90 degrees.
        double radians = angle * 3.141592653589793d / 180.0d;
        this.progressPath.lineTo((float) (this.center.x + this.radius * Math.cos(radians)), (float) (this.center.y + this.radius * Math.sin(radians)));
        this.progressPath.close();
        this.progressPath.addArc(this.ovalBounds, (float) this.startAngle, angle - ((float) this.startAngle));
        return this.progressPath;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Half of the padded content area; the center lies at its middle.
        float halfWidth = (w - getPaddingStart() - getPaddingEnd()) / 2.0f;
        float halfHeight = (h - getPaddingTop() - getPaddingBottom()) / 2.0f;
        this.radius = this.attrRadius;
        if (this.radius == 0.0f) {
            // Half the content diagonal. For example, 80 by 60 content gives halves 40 and 30 and
            // a radius of 50, so the circle reaches the corners.
            this.radius = (float) Math.sqrt(halfWidth * halfWidth + halfHeight * halfHeight);
        }
        this.center = new PointF(((float) getPaddingStart()) + halfWidth, ((float) getPaddingTop()) + halfHeight);
        // Start point on the circle at startAngle. Because y grows downward, 270 degrees gives sin
        // -1 and the point (cx, cy - r).
        this.endPoint = new PointF((float) (((double) this.center.x) + (((double) this.radius) * Math.cos((((double) this.startAngle) * 3.141592653589793d) / 180.0d))), (float) (((double) this.center.y) + (((double) this.radius) * Math.sin((((double) this.startAngle) * 3.141592653589793d) / 180.0d))));
        this.roundBounds = new RectF((float) getPaddingStart(), (float) getPaddingTop(), (float) (w - getPaddingEnd()), (float) (h - getPaddingBottom()));
        this.ovalBounds = new RectF(this.center.x - this.radius, this.center.y - this.radius, this.center.x + this.radius, this.center.y + this.radius);
        // Reset first so repeated size changes do not stack several rounded rects in the clip.
        this.clipPath.reset();
        this.clipPath.addRoundRect(this.roundBounds, (float) this.cornerRadius, (float) this.cornerRadius, Path.Direction.CW);
    }

    // Fills the rounded rect except for the sector already covered by the progress.
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Saved and restored around the clipping so it does not affect drawing after this view.
        canvas.save();
        canvas.clipPath(this.clipPath);
        // Clips to the rounded rect, then removes the sector. For example, progress 50 gives 50 *
        // 360 / 100f = 180, plus 270 = 450, which cos and sin treat like 90, so the sweep is 180
        // degrees.
        canvas.clipPath(buildSectorPath(this.progress * 360 / 100.0f + this.startAngle), Region.Op.DIFFERENCE);
        RectF rectF = this.roundBounds;
        float f = (float) this.cornerRadius;
        canvas.drawRoundRect(rectF, f, f, this.paint);
        canvas.restore();
    }

    public RoundProgressView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initAttrs(context, attributeSet);
    }

    public int getProgress() {
        return this.progress;
    }

    public void setProgress(int progress) {
        // Invalidating makes onDraw rebuild the sector path with the new value.
        this.progress = progress;
        invalidate();
    }
}
