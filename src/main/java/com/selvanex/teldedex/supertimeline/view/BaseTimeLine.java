package com.selvanex.teldedex.supertimeline.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * Base of the kit timeline: a horizontally scrolling row that, while an item is sorted, scrolls by
 * itself whenever the finger rests near the left or right edge.
 */
public abstract class BaseTimeLine extends BaseTouchView {
    private boolean autoScrolling;
    private boolean autoScrollLeft;
    private final Runnable autoScrollTask = new Runnable() {
        @Override
        public void run() {
            if (!autoScrolling) {
                return;
            }
            autoScrollBy(autoScrollLeft);
            postDelayed(this, 16);
        }
    };

    public BaseTimeLine(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Edge zone, in pixels, where a dragged item starts the auto scroll. */
    protected float getEdgeWidth() {
        return getWidth() / 8f;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean handled = super.onTouchEvent(ev);
        int action = ev.getActionMasked();
        if (touchBlock.getPlacement() == PlacementHolder.PlacementType.Sort && action == MotionEvent.ACTION_MOVE) {
            boolean left = touchX < getEdgeWidth() && getScrollX() > 0;
            boolean right = touchX > getWidth() - getEdgeWidth() && getScrollX() < getScrollRange();
            if (left || right) {
                autoScrollLeft = left;
                if (!autoScrolling) {
                    autoScrolling = true;
                    post(autoScrollTask);
                }
            } else if (autoScrolling) {
                autoScrolling = false;
                removeCallbacks(autoScrollTask);
                stopAutoScroll();
            }
        }
        return handled;
    }

    @Override
    public void release() {
        if (autoScrolling) {
            autoScrolling = false;
            removeCallbacks(autoScrollTask);
        }
        super.release();
    }
}
