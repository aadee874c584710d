package com.selvanex.teldedex.xyui.rangeseekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A bar with two thumbs that select a range of [absoluteMin, absoluteMax]: a touch moves the nearer
 * thumb, and lifting the finger reports the new range. Subclasses draw behind the thumbs.
 */
public abstract class RangeSeekBarView<T extends Number> extends View {

    public interface RangeChangeListener<T> {
        void onRangeChanging(RangeSeekBarView<?> bar, T min, T max);

        void onRangeChanged(RangeSeekBarView<?> bar, T min, T max);

        void onRangeEnabledChanged(RangeSeekBarView<?> bar, boolean enabled);
    }

    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected int absoluteMin;
    protected int absoluteMax;
    protected int selectedMin;
    protected int selectedMax;
    private boolean draggingMin;
    private RangeChangeListener<T> listener;

    public RangeSeekBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The value type of this bar, from the int the bar keeps. */
    protected abstract T toValue(int value);

    public void setOnRangeSeekBarChangeListener(RangeChangeListener<T> listener) {
        this.listener = listener;
    }

    public T getAbsoluteMaxValue() {
        return toValue(absoluteMax);
    }

    public void setSelectedMinValue(T value) {
        selectedMin = Math.max(absoluteMin, Math.min(value.intValue(), selectedMax));
    }

    public void setSelectedMaxValue(T value) {
        selectedMax = Math.min(absoluteMax, Math.max(value.intValue(), selectedMin));
    }

    protected float toX(int value) {
        int span = Math.max(1, absoluteMax - absoluteMin);
        return getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) * (float) (value - absoluteMin) / (float) span;
    }

    private int toValueAt(float x) {
        float width = Math.max(1, getWidth() - getPaddingLeft() - getPaddingRight());
        float ratio = Math.max(0f, Math.min(1f, (x - getPaddingLeft()) / width));
        return absoluteMin + Math.round(ratio * (absoluteMax - absoluteMin));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || absoluteMax <= absoluteMin) {
            return false;
        }
        int value = toValueAt(event.getX());
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                draggingMin = Math.abs(value - selectedMin) <= Math.abs(value - selectedMax);
                getParent().requestDisallowInterceptTouchEvent(true);
                // fall through: the touch already moves the thumb
            case MotionEvent.ACTION_MOVE:
                if (draggingMin) {
                    setSelectedMinValue(toValue(value));
                } else {
                    setSelectedMaxValue(toValue(value));
                }
                invalidate();
                if (listener != null) {
                    listener.onRangeChanging(this, toValue(selectedMin), toValue(selectedMax));
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (listener != null) {
                    listener.onRangeChanged(this, toValue(selectedMin), toValue(selectedMax));
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        if (listener != null) {
            listener.onRangeEnabledChanged(this, enabled);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = toX(selectedMin);
        float right = toX(selectedMax);
        paint.setColor(Color.argb(60, 255, 200, 0));
        canvas.drawRect(left, 0, right, getHeight(), paint);
        paint.setColor(Color.rgb(255, 200, 0));
        float thumb = getResources().getDisplayMetrics().density * 4;
        canvas.drawRect(left - thumb / 2, 0, left + thumb / 2, getHeight(), paint);
        canvas.drawRect(right - thumb / 2, 0, right + thumb / 2, getHeight(), paint);
    }
}
