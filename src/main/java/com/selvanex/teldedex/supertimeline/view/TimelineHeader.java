package com.selvanex.teldedex.supertimeline.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;

import android.view.View;

import com.selvanex.teldedex.supertimeline.util.DensityUtil;
import com.selvanex.teldedex.supertimeline.util.TimeFormatter;

/**
 * The strip over the timeline that shows the play position and the total length ("00:03 / 00:15").
 * The total turns red when the project is over its length limit.
 */
public class TimelineHeader extends View {
    private final TimelineContext timelineContext;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private long startValue;
    private long endValue;
    private boolean totalRed;

    public TimelineHeader(Context context, TimelineContext timelineContext) {
        super(context);
        this.timelineContext = timelineContext;
        textPaint.setTextSize(DensityUtil.spToPx(context, 10f));
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    /** The play position and the total length, in ms. */
    public void setRange(long startValue, long endValue) {
        this.startValue = startValue;
        this.endValue = endValue;
        invalidate();
    }

    public void setIsTotalRed(boolean totalRed) {
        this.totalRed = totalRed;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Typeface typeface = timelineContext != null ? timelineContext.getTypeface() : null;
        textPaint.setTypeface(typeface != null ? typeface : Typeface.DEFAULT);
        String current = TimeFormatter.formatTime(startValue);
        String separator = " / ";
        String total = TimeFormatter.formatTime(endValue);
        float width = textPaint.measureText(current + separator + total);
        float x = (getWidth() - width) / 2f;
        float y = (getHeight() - textPaint.ascent() - textPaint.descent()) / 2f;
        textPaint.setTextAlign(Paint.Align.LEFT);
        textPaint.setColor(0xFFFFFFFF);
        canvas.drawText(current + separator, x, y, textPaint);
        x += textPaint.measureText(current + separator);
        textPaint.setColor(totalRed ? 0xFFFF3B30 : 0x99FFFFFF);
        canvas.drawText(total, x, y, textPaint);
    }
}
