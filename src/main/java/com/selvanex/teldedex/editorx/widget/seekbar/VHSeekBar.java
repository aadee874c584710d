package com.selvanex.teldedex.editorx.widget.seekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.selvanex.teldedex.supertimeline.util.DensityUtil;

/**
 * Seek bar that lays itself out horizontally when wider than tall and vertically otherwise
 * (the top end is max then). Progress runs 0..max; an optional indicator view follows the thumb.
 */
public class VHSeekBar extends View {

    public interface OnSeekListener {
        void onStart(int progress);

        void onProgressChanged(VHSeekBar seekBar, int progress);

        void onStop(int progress);
    }

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int max = 100;
    private int progress;
    private final int thumbRadius;
    private final int trackThickness;
    private OnSeekListener callback;
    private View indicator;
    private ViewGroup indicatorParent;

    public VHSeekBar(Context context) {
        this(context, null);
    }

    public VHSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        thumbRadius = DensityUtil.dpToPx(context, 8.0F);
        trackThickness = DensityUtil.dpToPx(context, 2.0F);
        trackPaint.setColor(0xff3a3a3a);
        progressPaint.setColor(0xffffffff);
        thumbPaint.setColor(0xffffffff);
        trackPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        trackPaint.setStrokeWidth(trackThickness);
        progressPaint.setStrokeWidth(trackThickness);
    }

    public void setCallback(OnSeekListener callback) {
        this.callback = callback;
    }

    /** Lets {@code indicator}, a child of {@code parent}, follow the thumb while dragging. */
    public void bindIndicator(View indicator, ViewGroup parent) {
        this.indicator = indicator;
        this.indicatorParent = parent;
    }

    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(max, progress));
        invalidate();
        moveIndicator();
    }

    private boolean isHorizontal() {
        return getWidth() >= getHeight();
    }

    private float trackLength() {
        return (isHorizontal() ? getWidth() : getHeight()) - 2f * thumbRadius;
    }

    /** Thumb centre along the bar, in this view's coordinates. */
    private float thumbPosition() {
        float offset = trackLength() * progress / max;
        return isHorizontal() ? thumbRadius + offset : getHeight() - thumbRadius - offset;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float pos = thumbPosition();
        if (isHorizontal()) {
            float cy = getHeight() / 2f;
            canvas.drawLine(thumbRadius, cy, getWidth() - thumbRadius, cy, trackPaint);
            canvas.drawLine(thumbRadius, cy, pos, cy, progressPaint);
            canvas.drawCircle(pos, cy, thumbRadius, thumbPaint);
        } else {
            float cx = getWidth() / 2f;
            canvas.drawLine(cx, thumbRadius, cx, getHeight() - thumbRadius, trackPaint);
            canvas.drawLine(cx, getHeight() - thumbRadius, cx, pos, progressPaint);
            canvas.drawCircle(cx, pos, thumbRadius, thumbPaint);
        }
    }

    private int progressAt(MotionEvent event) {
        float length = trackLength();
        if (length <= 0) {
            return progress;
        }
        float offset = isHorizontal() ? event.getX() - thumbRadius : getHeight() - thumbRadius - event.getY();
        return Math.round(Math.max(0f, Math.min(length, offset)) * max / length);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                setProgress(progressAt(event));
                if (callback != null) {
                    callback.onStart(progress);
                    callback.onProgressChanged(this, progress);
                }
                return true;
            case MotionEvent.ACTION_MOVE: {
                int newProgress = progressAt(event);
                if (newProgress != progress) {
                    setProgress(newProgress);
                    if (callback != null) {
                        callback.onProgressChanged(this, progress);
                    }
                }
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                if (callback != null) {
                    callback.onStop(progress);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void moveIndicator() {
        if (indicator == null || indicatorParent == null || getWidth() == 0) {
            return;
        }
        // Position of this bar inside the indicator's parent, walking up the view tree.
        float x = getLeft();
        float y = getTop();
        for (android.view.ViewParent p = getParent(); p instanceof View && p != indicatorParent; p = p.getParent()) {
            x += ((View) p).getLeft();
            y += ((View) p).getTop();
        }
        if (isHorizontal()) {
            indicator.setTranslationX(x + thumbPosition() - indicator.getLeft() - indicator.getWidth() / 2f);
        } else {
            indicator.setTranslationY(y + thumbPosition() - indicator.getTop() - indicator.getHeight() / 2f);
        }
    }
}
