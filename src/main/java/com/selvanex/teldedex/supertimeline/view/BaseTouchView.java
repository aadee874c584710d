package com.selvanex.teldedex.supertimeline.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.OverScroller;

/**
 * A view group that scrolls its content horizontally by drag and fling. While the touch block is
 * anything but Null (an item is being sorted or trimmed), touches go to handleTouch instead of
 * scrolling the content.
 */
public abstract class BaseTouchView extends ViewGroup {
    protected OverScroller scroller;
    protected PlacementHolder touchBlock = new PlacementHolder(PlacementHolder.PlacementType.Null);
    /** The last touch point in view coordinates. */
    protected float touchX;
    protected float touchY;
    private float lastX;
    private float downX;
    private float downY;
    private boolean dragging;
    private VelocityTracker velocityTracker;
    private final int touchSlop;
    private final int minFlingVelocity;
    private final int maxFlingVelocity;

    public BaseTouchView(Context context) {
        this(context, null);
    }

    public BaseTouchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        scroller = new OverScroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
    }

    /** Width of the whole content in pixels. */
    public abstract int getChildTotalWidth();

    /** Children sit at the top left at their measured size unless a subclass lays them out. */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            android.view.View child = getChildAt(i);
            child.layout(0, 0, child.getMeasuredWidth(), child.getMeasuredHeight());
        }
    }

    public int getScrollRange() {
        return Math.max(0, getChildTotalWidth() - getWidth());
    }

    public void setTouchBlock(PlacementHolder.PlacementType block) {
        touchBlock.setPlacement(block);
    }

    public PlacementHolder.PlacementType getTouchBlock() {
        return touchBlock.getPlacement();
    }

    /** Scrolls to x, kept inside the scroll range. */
    public void scrollToPosition(int x, int y) {
        scrollTo(Math.max(0, Math.min(x, getScrollRange())), y);
    }

    public void flingHorizontal(int velocityX) {
        scroller.fling(getScrollX(), getScrollY(), velocityX, 0, 0, getScrollRange(), 0, 0);
        postInvalidateOnAnimation();
    }

    /** Lets a child pass its drag on to this view, with the arguments of View.overScrollBy. */
    public boolean overScrollFromChild(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX,
                                       int scrollRangeY, int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent) {
        return overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY, maxOverScrollX,
                maxOverScrollY, isTouchEvent);
    }

    @Override
    protected void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        scrollToPosition(scrollX, scrollY);
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollToPosition(scroller.getCurrX(), scroller.getCurrY());
            postInvalidateOnAnimation();
        }
    }

    /** The finger went down at (e.getX(), e.getY()). */
    public void onTouchDown(MotionEvent e) {
    }

    /** A tap that did not scroll. */
    public void onTapUp(float x, float y) {
    }

    /** Touches while the touch block is set; returns whether the event was used. */
    public boolean handleTouch(MotionEvent ev) {
        return false;
    }

    /** Scrolls 10 pixels towards one edge while an item is dragged against it. */
    public void autoScrollBy(boolean isLeft) {
        scrollToPosition(getScrollX() + (isLeft ? -10 : 10), 0);
    }

    public void stopAutoScroll() {
    }

    /** The finger left the screen: the touch block ends. */
    public void release() {
        stopAutoScroll();
        touchBlock.setPlacement(PlacementHolder.PlacementType.Null);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        touchX = ev.getX();
        touchY = ev.getY();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                downY = ev.getY();
                dragging = false;
                if (!scroller.isFinished()) {
                    scroller.abortAnimation();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(ev.getX() - downX) > touchSlop) {
                    dragging = true;
                    lastX = ev.getX();
                    return true;
                }
                break;
            default:
                break;
        }
        return touchBlock.getPlacement() != PlacementHolder.PlacementType.Null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        touchX = ev.getX();
        touchY = ev.getY();
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(ev);
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            downX = lastX = ev.getX();
            downY = ev.getY();
            dragging = false;
            if (!scroller.isFinished()) {
                scroller.abortAnimation();
            }
            onTouchDown(ev);
        }
        if (touchBlock.getPlacement() != PlacementHolder.PlacementType.Null) {
            handleTouch(ev);
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                release();
                recycleVelocityTracker();
            }
            return true;
        }
        switch (action) {
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.abs(ev.getX() - downX) > touchSlop) {
                    dragging = true;
                }
                if (dragging) {
                    scrollToPosition(getScrollX() + (int) (lastX - ev.getX()), 0);
                }
                lastX = ev.getX();
                break;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                    int velocity = (int) velocityTracker.getXVelocity();
                    if (Math.abs(velocity) > minFlingVelocity) {
                        flingHorizontal(-velocity);
                    }
                } else if (Math.abs(ev.getY() - downY) <= touchSlop) {
                    onTapUp(ev.getX(), ev.getY());
                }
                release();
                recycleVelocityTracker();
                break;
            case MotionEvent.ACTION_CANCEL:
                release();
                recycleVelocityTracker();
                break;
            default:
                break;
        }
        return true;
    }

    private void recycleVelocityTracker() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }
}
