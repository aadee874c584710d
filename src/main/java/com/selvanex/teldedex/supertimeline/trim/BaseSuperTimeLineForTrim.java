package com.selvanex.teldedex.supertimeline.trim;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.selvanex.teldedex.supertimeline.bean.ClipBean;
import com.selvanex.teldedex.supertimeline.listener.TrimTimeLineListener;
import com.selvanex.teldedex.supertimeline.view.BaseTimeLine;

/**
 * Trim timeline: the clip runs as a strip under a fixed window in the middle that spans the kept
 * length; scrolling the strip moves the start of the window through the clip.
 */
public class BaseSuperTimeLineForTrim extends BaseTimeLine {
    private final Paint stripPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float sidePadding;
    private ClipBean clipBean;
    private long windowLength;
    private TrimTimeLineListener listener;
    private boolean fingerDown;
    private boolean settling;

    public BaseSuperTimeLineForTrim(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        sidePadding = 32 * context.getResources().getDisplayMetrics().density;
        stripPaint.setColor(Color.DKGRAY);
        framePaint.setColor(Color.WHITE);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(3 * context.getResources().getDisplayMetrics().density);
    }

    public void setTrimTimeLineListener(TrimTimeLineListener listener) {
        this.listener = listener;
    }

    /** Shows the clip with a window of windowLength ms (the whole clip when longer). */
    public void setTrimData(ClipBean clipBean, long windowLength) {
        this.clipBean = clipBean;
        this.windowLength = windowLength;
        scrollTo(0, 0);
        requestLayout();
        invalidate();
    }

    private long getClipLength() {
        return clipBean == null ? 0 : Math.max(clipBean.duration, clipBean.getLength());
    }

    private float getWindowWidth() {
        return Math.max(1f, getWidth() - 2 * sidePadding);
    }

    private float getPixelsPerMs() {
        long window = Math.min(windowLength, getClipLength());
        return window <= 0 ? 0 : getWindowWidth() / window;
    }

    @Override
    public int getChildTotalWidth() {
        return (int) (getClipLength() * getPixelsPerMs() + 2 * sidePadding);
    }

    /** Start of the window in ms for the current scroll. */
    public int getTrimStart() {
        float ppm = getPixelsPerMs();
        return ppm == 0 ? 0 : (int) Math.min(getClipLength(), getScrollX() / ppm);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (listener != null && l != oldl) {
            listener.onTrimTimeChanged(getTrimStart(), false);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            fingerDown = true;
        }
        boolean handled = super.onTouchEvent(ev);
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            fingerDown = false;
            settling = true;
            if (scroller.isFinished()) {
                reportUp();
            }
        }
        return handled || action == MotionEvent.ACTION_DOWN;
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        if (settling && !fingerDown && scroller.isFinished()) {
            reportUp();
        }
    }

    private void reportUp() {
        settling = false;
        if (listener != null) {
            listener.onTrimTimeChanged(getTrimStart(), true);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float top = getPaddingTop();
        float bottom = getHeight() - getPaddingBottom();
        canvas.drawRect(sidePadding, top, getChildTotalWidth() - sidePadding, bottom, stripPaint);
        float left = getScrollX() + sidePadding;
        canvas.drawRect(left, top, left + getWindowWidth(), bottom, framePaint);
    }
}
