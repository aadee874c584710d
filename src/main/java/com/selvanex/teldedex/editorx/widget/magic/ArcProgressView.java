/*
 * Draws a filled pie wedge over the part of a circle that the progress has not reached yet.
 * setProgress stores a percentage and invalidates, so onDraw recomputes the sweep.
 */
package com.selvanex.teldedex.editorx.widget.magic;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class ArcProgressView extends View {

    private Paint paint;
    private RectF bounds;
    private int progress;

    public ArcProgressView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.paint = new Paint();
        this.bounds = new RectF();
    }

    // Draws the remaining part of the circle, starting where the progress ends.
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The bounds reach one full width and height past each edge, so the circle's center is the
        // view's center and its rim lies outside the view. For example, width 100 gives left -100
        // and right 200, and the wedge then fills its whole slice of the view.
        this.bounds.left = (float) (-getWidth());
        this.bounds.top = (float) (-getHeight());
        this.bounds.right = (float) (getWidth() * 2);
        this.bounds.bottom = (float) (getHeight() * 2);
        // Converts the percentage to degrees. Progress 25 gives 90, so the wedge starts at 0
        // degrees (three o'clock; -90 is twelve o'clock) and sweeps 270 degrees clockwise back to
        // twelve.
        float f = (((float) this.progress) / 100.0f) * 360.0f;
        canvas.drawArc(this.bounds, f - 90.0f, 360.0f - f, true, this.paint);
    }

    public int getProgress() {
        return this.progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }
}
