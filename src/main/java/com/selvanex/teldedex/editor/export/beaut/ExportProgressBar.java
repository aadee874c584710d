package com.selvanex.teldedex.editor.export.beaut;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Horizontal bar showing the export progress from 0 to 100 over a dimmed track.
 */
public class ExportProgressBar extends View {
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int curProgress;

    public ExportProgressBar(Context context) {
        this(context, null);
    }

    public ExportProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        trackPaint.setColor(0x33FFFFFF);
        progressPaint.setColor(0xFF3D7BF7);
    }

    public void setCurProgress(int progress) {
        int clamped = Math.max(0, Math.min(100, progress));
        if (clamped != curProgress) {
            curProgress = clamped;
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float radius = getHeight() / 2f;
        rect.set(0, 0, getWidth(), getHeight());
        canvas.drawRoundRect(rect, radius, radius, trackPaint);
        rect.right = getWidth() * curProgress / 100f;
        canvas.drawRoundRect(rect, radius, radius, progressPaint);
    }
}
