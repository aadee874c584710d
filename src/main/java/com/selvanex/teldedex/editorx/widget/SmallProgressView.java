package com.selvanex.teldedex.editorx.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * The thin play progress bar under the preview; it grows thicker while the finger drags it.
 */
public class SmallProgressView extends View {
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int curProgress;
    private int totalProgress;
    private boolean touching;

    public SmallProgressView(Context context) {
        this(context, null);
    }

    public SmallProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        trackPaint.setColor(0x33FFFFFF);
        progressPaint.setColor(0xFFFFFFFF);
    }

    public void setCurProgress(int curProgress) {
        this.curProgress = curProgress;
        invalidate();
    }

    public void setTotalProgress(int totalProgress) {
        this.totalProgress = totalProgress;
        invalidate();
    }

    public void setIsTouching(boolean touching) {
        this.touching = touching;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float density = getResources().getDisplayMetrics().density;
        float barHeight = (touching ? 4f : 2f) * density;
        float padding = 15f * density;
        float width = getWidth() - 2 * padding;
        float top = (getHeight() - barHeight) / 2f;
        rect.set(padding, top, padding + width, top + barHeight);
        canvas.drawRoundRect(rect, barHeight / 2f, barHeight / 2f, trackPaint);
        if (totalProgress > 0) {
            float fraction = Math.max(0f, Math.min(1f, curProgress / (float) totalProgress));
            rect.right = padding + width * fraction;
            canvas.drawRoundRect(rect, barHeight / 2f, barHeight / 2f, progressPaint);
        }
    }
}
