package com.selvanex.teldedex.explorer.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;

import com.selvanex.teldedex.xyui.rangeseekbar.RangeSeekBarView;

/**
 * The music trim bar: a track's waveform in milliseconds, with the played part selected by two
 * thumbs.
 */
public class RangeLogicSeekBar extends RangeSeekBarView<Integer> {
    private double[] waveform;

    public RangeLogicSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected Integer toValue(int value) {
        return value;
    }

    /**
     * Shows the range [min, max] (ms) with its waveform and selects [selectedMin, selectedMax];
     * the step is the shortest selection kept apart by the thumbs.
     */
    public void setRangeData(int min, int max, int step, double[] waveform, int selectedMin, int selectedMax, boolean enabled) {
        this.absoluteMin = min;
        this.absoluteMax = Math.max(min + step, max);
        this.waveform = waveform;
        this.selectedMax = Math.min(absoluteMax, Math.max(selectedMax, selectedMin + step));
        this.selectedMin = Math.max(min, Math.min(selectedMin, this.selectedMax - step));
        setEnabled(enabled);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (waveform != null && waveform.length > 0) {
            paint.setColor(Color.LTGRAY);
            float width = getWidth() - getPaddingLeft() - getPaddingRight();
            float bar = Math.max(1f, width / waveform.length);
            for (int i = 0; i < waveform.length; i++) {
                float h = (float) Math.min(1d, Math.abs(waveform[i])) * getHeight();
                float x = getPaddingLeft() + i * width / waveform.length;
                canvas.drawRect(x, (getHeight() - h) / 2, x + bar * 0.6f, (getHeight() + h) / 2, paint);
            }
        }
        super.onDraw(canvas);
    }
}
