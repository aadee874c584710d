/*
 * Abstract timeline view that turns touch input into vertical scrolling of itself, and into
 * horizontal scrolling and pinch scaling of its SuperTimelineView parent. onTouchEvent sends each
 * one-finger move through overScrollBy for Y and through the parent's overScrollFromChild for X.
 * Two-finger moves go to the parent's scaleBy. On release, both velocities go to flingVertical and
 * the parent's flingHorizontal. The shared OverScroller then drives the fling frame by frame in
 * computeScroll, with onOverScrolled applying each position. Subclasses supply the scroll range,
 * the content height, blocked-touch handling and the drag and scale callbacks. scroller,
 * touchBlocker and animator are used here without being assigned in this class, so they have to be
 * set before touch or scroll events arrive.
 */
package com.selvanex.teldedex.supertimeline.view;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.util.Log;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.widget.OverScroller;
import com.selvanex.teldedex.supertimeline.plug.BaseClipView2;

public abstract class MusicScrollView extends BaseClipView2 {

    /**
     * Drives both flings and spring-backs, and is advanced once per frame in computeScroll.
     */
    public OverScroller scroller;
    private int maxOverScroll;
    private int maxOverScrollY;
    protected SuperTimelineView musicParent;
    /**
     * True once a single finger has moved past touchSlop, or when a touch lands during a running
     * fling. It decides whether a final lift launches a fling or counts as a plain press end.
     */
    private boolean isDragging;
    /**
     * Set when a second finger goes down, so that the next lift without a drag skips onPressEnd,
     * after which it is cleared.
     */
    private boolean isScalePending;
    /**
     * Cleared at the end of every computeScroll, so prepareScroll runs at the start of each call.
     */
    private boolean scrollPending;


    /**
     * Updated for every event, blocked ones included, after the parent's X offset has been
     * applied.
     */
    protected float downX, downY;
    /**
     * While its placement is anything but Null, every touch is handed to onBlockedTouch instead of
     * scrolling.
     */
    protected PlacementHolder touchBlocker;
    /**
     * Pointer distance from the previous two-finger event, never below 200 because of
     * calculateSpan.
     */
    private double lastSpan;
    private float lastMotionX, lastMotionY;
    private int activePointerId;
    private int touchSlop, minFlingVelocity, maxVelocity;
    private boolean isTwoFingerDown;
    private VelocityTracker velocityTracker;

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // This view must sit directly in a SuperTimelineView. It registers itself with that parent.
        if (getParent() instanceof SuperTimelineView) {
            musicParent = (SuperTimelineView) getParent();
        } else {
            throw new IllegalStateException("fuck u 别瞎搞");
        }
        // Caps the release velocity computed in onTouchEvent, taken from the parent's context in
        // pixels per second.
        maxVelocity = ViewConfiguration.get(musicParent.getContext()).getScaledMaximumFlingVelocity();
        musicParent.setMusicScrollView(this);
    }


    protected MusicScrollView() {
        super(null, null);
    }


    /**
     * Started for the Sort and Music placements and cancelled for Null in setTouchBlock.
     */
    protected ValueAnimator animator;

    /**
     * Returns the straight-line distance between the first two pointers, floored at 200. For
     * example, offsets of 60 and 80 give 100, which is returned as 200, while offsets of 300 and
     * 400 give 500. scaleBy and onScale therefore never receive a span below 200.
     */
    public double calculateSpan(MotionEvent event) {
        float x1 = Math.abs(event.getX(0) - event.getX(1));
        float y1 = Math.abs(event.getY(0) - event.getY(1));
        double span = Math.sqrt((x1 * x1) + (y1 * y1));
        if (span < 200.0D) {
            return 200.0D;
        }
        return span;
    }

    private void initVelocityTracker() {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
    }

    /**
     * Returns the tracker to the pool and drops the reference, so the next gesture obtains a fresh
     * one.
     */
    private void recycleVelocityTracker() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    @Override
    public void computeScroll() {
        if (!scrollPending) {
            prepareScroll();
        }

        // Advances the scroller and is true while a fling or spring-back is still moving.
        if (scroller.computeScrollOffset()) {
            int oldX = getScrollX();
            int oldY = getScrollY();
            int x = scroller.getCurrX();
            int y = scroller.getCurrY();

            if ((oldX != x) || (oldY != y)) {
                final int range = getScrollRange();


                // X range and X overscroll are both 0, so horizontal scroll stays pinned, and only
                // Y moves within 0..getScrollRange(). For example, oldY 100 with currY 130 passes
                // a deltaY of 30.
                overScrollBy(x - oldX, y - oldY, oldX, oldY, 0, range,
                        0, maxOverScrollY, false);

                onScrollChanged(getScrollX(), getScrollY(), oldX, oldY);
            }
        } else {
            Log.e("ttttt", "scrollEnd: " + scrollPending);
        }

        scrollPending = false;

        // Called after every computeScroll, whether or not the scroller has finished.
        onScrollFinished();
    }


    /**
     * onDragStart fires when a drag begins and onDragEnd after a release has been handled.
     * onPressEnd fires on a last-finger lift with no drag and no pending scale.
     */
    public abstract void onDragEnd();

    public abstract void onDragStart();

    public abstract void onScale(double oldSpan, double newSpan);

    public abstract void onPressEnd();

    public abstract void onScaleStart();

    public abstract void onScaleEnd();

    public void onScrollFinished() {
    }

    public void prepareScroll() {
    }

    @Override
    public void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        Log.e("MyScrollView", "c -- onOverScrolled: " + scrollX + ",finish=" + scroller.isFinished());
        // While the scroller runs, the position is set directly so the animation keeps control. A
        // touch drag aborts the scroller on down, so drags take the scrollTo path.
        if (!scroller.isFinished()) {
            final int oldX = getScrollX();
            final int oldY = getScrollY();
            // 更新 当前的偏移量
            setScrollX(scrollX);
            setScrollY(scrollY);
            // 触发onScrollChanged回调
            onScrollChanged(getScrollX(), getScrollY(), oldX, oldY);
            if (clampedY) {
                // When Y was clamped, this pulls the view back into 0..getScrollRange() with X
                // locked at 0.
                scroller.springBack(getScrollX(), getScrollY(), 0, 0, 0, getScrollRange());
            }

        } else {
            super.scrollTo(scrollX, scrollY);
        }

    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouchEvent(MotionEvent ev) {
        // Shifts X by the parent's sticker scroll offset, so downX, lastMotionX and every delta
        // below are in that shifted frame.
        ev.offsetLocation(musicParent.getStickerScrollViewXOffset(), 0);

        downX = ev.getX();
        downY = ev.getY();

        // Checked before velocity tracking, so blocked events never feed the tracker.
        if (touchBlocker.getPlacement() != PlacementHolder.PlacementType.Null) {
            onBlockedTouch(ev);
            return true;
        }

        initVelocityTracker();
        velocityTracker.addMovement(ev);


        final int action = ev.getAction();
        Log.e("MyScrollView", "onTouchEvent: " + ev.getActionMasked() + "/" + ev.getX() + "/" + ev.getY());
        if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
            Log.e("MyScrollView", "onTouchEvent:  ===============");
        }
        // For ACTION_POINTER_UP the pointer count still includes the lifting finger, so lifting
        // one of two fingers reports 2.
        switch (action & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_CANCEL:
                if (isDragging && getChildCount() > 0) {
                    // springBack returns true only if it started an animation, and only then is a
                    // frame requested.
                    if (scroller.springBack(getScrollX(), getScrollY(), 0, 0, 0, getScrollRange())) {
                        postInvalidateOnAnimation();
                    }

                    activePointerId = -1;
                    isDragging = false;
                    recycleVelocityTracker();
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_UP:
                if (ev.getPointerCount() == 1) {
                    if (!isDragging) {
                        if (!isScalePending)
                            onPressEnd();
                        isScalePending = false;
                        break;
                    }

                    final VelocityTracker velocityTracker = this.velocityTracker;
                    // A unit of 1000 yields pixels per second, capped at maxVelocity.
                    velocityTracker.computeCurrentVelocity(1000, (float) maxVelocity);
                    int initialVelocity = (int) velocityTracker.getYVelocity(activePointerId);
                    int initialVelocity1 = (int) velocityTracker.getXVelocity(activePointerId);
                    Log.e("MyScrollView", "cnm: " + initialVelocity1 + "/" + initialVelocity + "/" + (initialVelocity * 1f / initialVelocity1));
                    // Velocities are negated because moving content up needs a growing scroll
                    // value. For example, a finger velocity of -1500 on Y becomes
                    // flingVertical(1500).
                    if ((Math.abs(initialVelocity) > minFlingVelocity) || (Math.abs(initialVelocity1) > minFlingVelocity)) {
                        flingVertical(-initialVelocity);
                        musicParent.flingHorizontal(-initialVelocity1);
                    }
                    activePointerId = -1;
                    isDragging = false;

                    onDragEnd();

                    recycleVelocityTracker();

                } else if (ev.getPointerCount() == 2) {
                    isTwoFingerDown = false;
                    musicParent.endScale();
                    onScaleEnd();
                    // scale过程来回转change时 
                    // 更新一下锚位,和锚位的id
                    updatePointerPosition(ev, 0, 0);

                }

                break;

            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_DOWN:
                if (ev.getPointerCount() == 1) {
                    // 如果正在fling 判断为拖动
                    isDragging = !scroller.isFinished();
                    if (isDragging) {
                        final ViewParent parent = getParent();
                        if (parent != null) {
                            parent.requestDisallowInterceptTouchEvent(true);
                        }
                        onDragStart();
                    }

                    // Stopping the fling lets the finger take over from the current position.
                    if (!scroller.isFinished()) {
                        scroller.abortAnimation();
                    }

                    lastMotionX = ev.getX();
                    lastMotionY = ev.getY();
                    activePointerId = ev.getPointerId(0);

                } else if (ev.getPointerCount() == 2) {
                    lastSpan = calculateSpan(ev);
                    isTwoFingerDown = true;
                    musicParent.startScale();
                    onScaleStart();
                    isScalePending = true;
                }

                break;

            case MotionEvent.ACTION_MOVE:
                if (ev.getPointerCount() == 1) {
                    final float x = ev.getX();
                    final float y = ev.getY();
                    float x_move = (lastMotionX - x);
                    float y_move = (lastMotionY - y);
                    Log.e("MyScrollView", "2onTouchEvent: " + lastMotionX + "/" + x);
                    // Once the slop is crossed, the slop distance is removed from the first delta.
                    // For example, with a slop of 8, a y_move of 20 becomes 12, and -5 becomes 0.
                    if (!isDragging && (Math.abs(y_move) > touchSlop || Math.abs(x_move) > touchSlop)) {
                        final ViewParent parent = getParent();
                        if (parent != null) {
                            parent.requestDisallowInterceptTouchEvent(true);
                        }
                        isDragging = true;
                        onDragStart();

                        if (y_move > 0) {
                            y_move = Math.max(0, y_move - touchSlop);
                        } else {
                            y_move = Math.min(0, y_move + touchSlop);
                        }
                        if (x_move > 0) {
                            x_move = Math.max(0, x_move - touchSlop);
                        } else {
                            x_move = Math.min(0, x_move + touchSlop);
                        }
                    }

                    // lastMotion is only updated while dragging, so before the slop is crossed the
                    // delta keeps growing from the down point.
                    if (isDragging) {
                        lastMotionX = x;
                        lastMotionY = y;
                        final int range = getScrollRange();

                        Log.e("MyScrollView", "1onTouchEvent: " + x_move + "/" + y_move);
                        // Vertical movement scrolls this view, while horizontal movement goes to
                        // the parent with the parent's own range. The int casts drop any
                        // fractional pixel.
                        overScrollBy(0, (int) y_move, 0, getScrollY(), 0, range, 0, maxOverScroll, true);
                        musicParent.overScrollFromChild((int) x_move, 0, musicParent.getScrollX(), musicParent.getScrollY(), musicParent.getScrollRange(), 0, maxOverScroll, 0, true);
                    }
                } else if (ev.getPointerCount() == 2) {
                    // Passes the previous and current spans to the parent and the subclass, then
                    // keeps the current span as the base for the next move.
                    double oldSpan = lastSpan;
                    double newSpan = calculateSpan(ev);
                    musicParent.scaleBy(oldSpan, newSpan);
                    onScale(oldSpan, newSpan);
                    lastSpan = newSpan;
                }
                break;
        }

        return true;
    }

    @Override
    public boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX, int scrollRangeY, int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent) {
        Log.e("MyScrollView", "c -- overScrollBy: " + deltaX + "/" + deltaY);
        return super.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY, maxOverScrollX, maxOverScrollY, isTouchEvent);
    }

    public abstract boolean onBlockedTouch(MotionEvent ev);


    public abstract int getChildTotalHeight();

    public abstract int getScrollRange();

    public float getLastMotionX() {
        return lastMotionX;
    }

    /**
     * The top Y is the content height minus the view height, floored at 0. For example, content of
     * 2000 in an 800 view allows 0..1200, while content of 500 allows no travel. The invalidate
     * schedules computeScroll.
     */
    public void flingVertical(int velocityY) {
        Log.e("MyScrollView", "fling: child" + velocityY);
        if (getChildCount() > 0) {
            int height = getHeight();
            int bottom = getChildTotalHeight();

            scroller.fling(getScrollX(), getScrollY(), 0, velocityY, 0, 0, 0, Math.max(0, bottom - height));
            postInvalidateOnAnimation();
        }


    }

    @Override
    public void requestLayout() {
        super.requestLayout();
    }

    /**
     * Anchors on whichever of the first two pointers is not the one in the action: index 0 lifting
     * selects index 1, and any other index selects 0. It clears the tracker so earlier samples do
     * not skew the release velocity.
     */
    private void updatePointerPosition(MotionEvent event, float left, float top) {
        final int pointerIndex = (event.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
        event.getPointerId(pointerIndex);
        final int signPointerIdx = pointerIndex == 0 ? 1 : 0;

        lastMotionX = event.getX(signPointerIdx) + left;
        lastMotionY = event.getY(signPointerIdx) + top;
        activePointerId = event.getPointerId(signPointerIdx);
        if (velocityTracker != null) {
            velocityTracker.clear();
        }

    }

    /**
     * Storing the placement also switches touch routing to onBlockedTouch. Sort and the three
     * Music placements start the animator, Null cancels it, and any other value leaves it
     * unchanged.
     */
    public void setTouchBlock(PlacementHolder.PlacementType type) {
        touchBlocker.setPlacement(type);
        Log.d("MyScrollView", "setTouchBlock=" + type);
        switch (type) {
            case Sort:
            case MusicLeft:
            case MusicRight:
            case MusicCenter:
                animator.start();
                break;
            case Null:
                animator.cancel();
                break;
        }
    }
}
