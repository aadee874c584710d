/*
 * Turns touch input on a timeline track into scrolling, flinging, pinch scaling and edge
 * scrolling, and leaves the concrete reactions to subclasses through abstract callbacks.
 * Single-finger drags scroll this view vertically through overScrollBy. Horizontal movement and
 * horizontal flings go to the parent SuperTimelineView, which also scales on two-finger pinches.
 * onInterceptTouchEvent and onTouchEvent share the anchors, the active pointer and the drag and
 * pinch flags, with x anchors kept in the container's offset coordinates. A non-Null touchBlock
 * placement sends events to handleBlockedTouch instead, and a repeating animator calls
 * onEdgeScroll while the finger sits near either side.
 */
package com.selvanex.teldedex.supertimeline.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.Log;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.widget.OverScroller;
import com.selvanex.teldedex.supertimeline.plug.BaseClipView2;

/**
 * 允许一个ViewGroup可以滑动
 */
public abstract class StickerScrollView extends BaseClipView2 {
    /**
     * Drives vertical flings and spring-backs; computeScroll polls it each frame, and
     * onOverScrolled checks whether it is still running.
     */
    public OverScroller scroller;

    /**
     * Parent timeline, set in onAttachedToWindow; it is null until then, and the touch handlers
     * dereference it.
     */
    protected SuperTimelineView container;

    //操作的锚点，上次接触屏幕时候的位置
    protected float downX;
    /**
     * Latest touch position, refreshed at the start of both touch entry points; the edge-scroll
     * animator reads downX on every frame.
     */
    protected float downY;

    /**
     * Drag anchor x in container-offset coordinates (local x plus getStickerScrollViewXOffset);
     * move deltas are measured from it.
     */
    private float lastTouchX;

    /**
     * Returns the stored anchor value, which the touch code fills with a y coordinate.
     */
    public float getLastMotionX() {
        return lastMotionX;
    }

    /** A track takes the size its timeline measures it to; the items in it keep their own. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
    }

    /**
     * Drag anchor paired with lastTouchX; the touch code stores the y coordinate here.
     */
    private float lastMotionX;
    /**
     * Obtained lazily, cleared on a new single-finger down, and recycled when a drag ends or is
     * cancelled.
     */
    private VelocityTracker velocityTracker;
    /**
     * Pointer whose velocity is read on release; reset to INVALID_POINTER when the last finger
     * lifts.
     */
    private int activePointerId = INVALID_POINTER;
    /**
     * Span from the previous pinch step, passed as the old value to scaleBy and onPinch.
     */
    private double pinchSpan;
    private static final int INVALID_POINTER = -1;

    //以下尺寸基本都使用系统默认的

    //是否允许放坐标系进行拖动的参数
    private int touchSlop;

    //惯性所需要达到的最小的速度，如果小于这个速度则不允许使用惯性
    private int minFlingVelocity;

    //产生惯性所需要达到的最大速度，放置小于这个速度
    private int maxFlingVelocity;

    //过度滚动的极限距离，如果超过这个距离，那么就不允许过度滚动了
    private int overscrollDistance;

    //表示惯性滑动过度的极限距离
    private int overflingDistance;

    //手指是否正在滑动
    private boolean isDragging = false;
    /**
     * True from a second finger landing until a pinch-ending lift or cancel; it keeps
     * onInterceptTouchEvent returning true.
     */
    private boolean isPinching = false;
    /**
     * Set when a second finger lands, so that the final lift after a pinch does not count as a
     * tap.
     */
    private boolean pinchPending = false;

    /**
     * Repeats every 1000 ms without end while a touch block is active; only its per-frame update
     * calls are used, not its animated value.
     */
    private ValueAnimator edgeScrollAnimator;

    protected PlacementHolder touchBlock;

    public StickerScrollView(Context context, TimelineContext c) {
        super(context, c);
        edgeScrollAnimator = ValueAnimator.ofFloat(1.0f, 0.0f);
        edgeScrollAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // The edges are the outer eighths of the width. With width 800, downX above 700
                // calls onEdgeScroll(false) and below 100 calls onEdgeScroll(true); anything
                // between does nothing this frame.
                if (downX > getWidth() * 7.0f / 8.0f) {
                    onEdgeScroll(false);
                } else if (downX < getWidth() * 1.0f / 8.0f) {
                    onEdgeScroll(true);
                } else {
                    return;
                }
            }
        });
        edgeScrollAnimator.setDuration(1000);
        edgeScrollAnimator.setRepeatCount(ValueAnimator.INFINITE);
        // Starts unblocked, so normal scrolling works until setTouchBlock is called.
        touchBlock = new PlacementHolder(PlacementHolder.PlacementType.Null);
        scrollCheckPending = false;
        initScroller();
    }

    public abstract void onPinch(double oldSpan, double newSpan);

    public abstract void onEdgeScroll(boolean isLeft);

    public abstract boolean handleBlockedTouch(MotionEvent e);

    private void initScroller() {
        setLayoutMode(LAYOUT_MODE_OPTICAL_BOUNDS);
        scroller = new OverScroller(getContext());
        final ViewConfiguration configuration = ViewConfiguration.get(getContext());
        // Slop is two thirds of the system value with integer division, e.g. 24 px becomes 16, so
        // drags start sooner than the platform default.
        touchSlop = configuration.getScaledTouchSlop() * 2 / 3;
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
        overscrollDistance = configuration.getScaledOverscrollDistance();
        overflingDistance = configuration.getScaledOverflingDistance();
    }

    /**
     * Used on a fresh single-finger down, so velocity from an earlier gesture does not carry into
     * the new one.
     */
    private void resetVelocityTracker() {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        } else {
            velocityTracker.clear();
        }
    }

    private void ensureVelocityTracker() {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
    }

    private void recycleVelocityTracker() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    @Override
    public void addView(View child) {
        super.addView(child);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // This view must be a direct child of a SuperTimelineView, which it registers with on attach.
        if (!(getParent() instanceof SuperTimelineView)) {
            throw new IllegalStateException("fuck u 别瞎搞");
        }
        container = (SuperTimelineView) getParent();
        container.setStickerScrollView(this);
        // edge scrolling stopped at detach starts again for the placement still held
        setTouchBlock(touchBlock.getPlacement());
    }

    @Override
    public void onDetachedFromWindow() {
        // Stops the endless edge animator so it cannot call onEdgeScroll while detached;
        // onAttachedToWindow restarts it from touchBlock.
        edgeScrollAnimator.cancel();
        super.onDetachedFromWindow();
    }

    public abstract void onTouchDown(MotionEvent e);

    /**
     * Distance between pointers 0 and 1, floored at 200: fingers 30 and 40 px apart give 50, which
     * is returned as 200, while 300 and 400 give 500. The event must hold at least two pointers.
     */
    public double getPinchSpan(MotionEvent e) {
        float sx = Math.abs(e.getX(0) - e.getX(1));
        float sy = Math.abs(e.getY(0) - e.getY(1));
        double span = Math.sqrt(sx * sx + sy * sy);
        return span < 200 ? 200 : span;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Raw local coordinates are recorded before anything else, so the edge animator sees the
        // finger even when the event goes to handleBlockedTouch.
        downX = ev.getX();
        downY = ev.getY();

        // While blocked, every event is intercepted and passed to handleBlockedTouch, and none of
        // the drag state below is updated.
        if (touchBlock.getPlacement() != PlacementHolder.PlacementType.Null) {
            handleBlockedTouch(ev);
            return true;
        }

        final int action = ev.getAction();
        // Once dragging, moves are taken without further checks, so children see none of the rest
        // of the gesture.
        if (action == MotionEvent.ACTION_MOVE && isDragging) {
            // We're dragging, ignore any input
            return true;
        }

        // Gives the base class the first chance; if it intercepts, this view's anchors are left
        // unchanged.
        if (super.onInterceptTouchEvent(ev)) {
            return true;
        }

        switch (action & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_MOVE: {
                final int activePointerId = this.activePointerId;
                if (activePointerId == INVALID_POINTER) {
                    // If we don't have a valid id, the touch down wasn't on
                    // content.
                    break;
                }
                final int pointerIndex = ev.findPointerIndex(activePointerId);
                if (pointerIndex == -1) {
                    break;
                }
                // x is moved into container-offset coordinates to match lastTouchX, and y is
                // compared with lastMotionX, which holds the y anchor.
                final float x = ev.getX(pointerIndex) + container.getStickerScrollViewXOffset();
                final float y = ev.getY(pointerIndex);
                final float xDiff = Math.abs(x - lastTouchX);
                final float yDiff = Math.abs(y - lastMotionX);
                velocityTracker.addMovement(ev);
                // The slop test sums both axes: with slop 16, moving 10 px in x and 7 in y (17)
                // starts a drag although neither axis alone passes.
                if (yDiff + xDiff > touchSlop) {
                    isDragging = true;
                    lastTouchX = x;
                    lastMotionX = y;
                    ensureVelocityTracker();
                    final ViewParent parent = getParent();
                    if (parent != null) {
                        parent.requestDisallowInterceptTouchEvent(true);
                    }
                    onDragStart();
                }
                break;
            }
            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_DOWN: {
                onTouchDown(ev);
                // Only a lone first finger sets the anchors and the pointer id; an extra finger
                // landing clears the drag flag.
                if (ev.getPointerCount() == 1) {
                    final float x = ev.getX();
                    final float gcr = container.getStickerScrollViewXOffset();
                    final float y = ev.getY();
                    lastTouchX = x + gcr;
                    lastMotionX = y;
                    activePointerId = ev.getPointerId(0);
                    resetVelocityTracker();
                    velocityTracker.addMovement(ev);
                    // if mScroller wasn't completely finished, we're being dragged
                    isDragging = !scroller.isFinished();
                } else {
                    isDragging = false;
                }
                break;
            }
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // Release the drag
            {
                // The last finger up ends the drag and clears pinchPending; with two pointers
                // down, the remaining finger becomes the anchor.
                if (ev.getPointerCount() == 1) {
                    isDragging = false;
                    activePointerId = INVALID_POINTER;
                    pinchPending = false;
                } else if (ev.getPointerCount() == 2) {
                    isPinching = false;

                    // The offset is passed because intercepted events still carry local x, unlike
                    // the shifted events seen in onTouchEvent.
                    resetTouchAnchor(ev, container.getStickerScrollViewXOffset(), 0);
                }
            }
            break;
            case MotionEvent.ACTION_POINTER_UP: {
                //缩放
                if (ev.getPointerCount() == 1) {
                    isDragging = false;
                    activePointerId = INVALID_POINTER;
                    pinchPending = false;
                } else if (ev.getPointerCount() == 2) {
                    isPinching = false;

                    resetTouchAnchor(ev, container.getStickerScrollViewXOffset(), 0);
                }
            }
            break;
        }

        // Intercept while dragging or pinching
        return isDragging || isPinching;
    }

    @Override
    public void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        // During a fling the scroll is applied directly and the parent redrawn; when x was
        // clamped, the scroller springs back into 0..getScrollRange vertically.
        if (!scroller.isFinished()) {
            final int oldX = getScrollX();
            final int oldY = getScrollY();
            setScrollX(scrollX);
            setScrollY(scrollY);
            ((View) getParent()).invalidate();
            onScrollChanged(getScrollX(), getScrollY(), oldX, oldY);
            if (clampedX) {
                scroller.springBack(getScrollX(), getScrollY(), 0, 0, 0, getScrollRange());
            }
        } else {
            // Outside a running scroller, as during a touch drag, the ordinary scrollTo path is
            // used.
            super.scrollTo(scrollX, scrollY);
        }
    }

    public abstract void onDragStart();

    public abstract void onDragEnd();

    @Override
    public boolean onTouchEvent(MotionEvent e) {

        // Shifts x into container-offset coordinates, so every x below, including downX and the
        // anchors, is in that space.
        e.offsetLocation(container.getStickerScrollViewXOffset(), 0);

        downX = e.getX();
        downY = e.getY();

        // Blocked touches bypass the velocity tracker and all drag and pinch state.
        if (touchBlock.getPlacement() != PlacementHolder.PlacementType.Null) {
            handleBlockedTouch(e);
            return true;
        }

        ensureVelocityTracker();
        velocityTracker.addMovement(e);
        final int action = e.getAction();

        if (e.getActionMasked() == MotionEvent.ACTION_UP) {
            Log.e("StickerScrollView", "onTouchEvent:  ===============");
        }
        switch (action & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_DOWN: {
                // A first finger landing while the scroller still runs catches the fling: it
                // counts as an immediate drag and the fling is aborted.
                if (e.getPointerCount() == 1) {
                    isDragging = !scroller.isFinished();
                    if (isDragging) {
                        // Aggressively disallow other views from intercepting the touch stream
                        final ViewParent parent = getParent();
                        if (parent != null) {
                            parent.requestDisallowInterceptTouchEvent(true);
                        }
                        // if mScroller wasn't completely finished, we're being dragged
                        onDragStart();
                    }
                    if (!scroller.isFinished()) {
                        scroller.abortAnimation();
                    }
                    // Remember where the motion event started
                    lastTouchX = e.getX();
                    lastMotionX = e.getY();
                    activePointerId = e.getPointerId(0);
                } else if (e.getPointerCount() == 2) {
                    // A second finger starts a pinch: the initial span is saved and the container
                    // enters scale mode before onPinchStart.
                    pinchSpan = getPinchSpan(e);
                    isPinching = true;
                    container.startScale();
                    onPinchStart();
                    pinchPending = true;
                }
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                if (e.getPointerCount() == 1) {
                    final float x = e.getX();
                    final float y = e.getY();
                    // Deltas are anchor minus current, so a finger moving up or left gives
                    // positive values that scroll the content forward.
                    float deltaX = lastTouchX - x;
                    float deltaY = lastMotionX - y;
                    if (!isDragging && (Math.abs(deltaY) > touchSlop || Math.abs(deltaX) > touchSlop)) {
                        final ViewParent parent = getParent();
                        if (parent != null) {
                            parent.requestDisallowInterceptTouchEvent(true);
                        }
                        isDragging = true;
                        onDragStart();
                        // Removes the slop from the first step: with slop 16, a 20 px delta
                        // scrolls only 4 px.
                        if (deltaY > touchSlop) {
                            deltaY -= touchSlop;
                        } else if (deltaY < -touchSlop) {
                            deltaY += touchSlop;
                        }
                        if (deltaX > touchSlop) {
                            deltaX -= touchSlop;
                        } else if (deltaX < -touchSlop) {
                            deltaX += touchSlop;
                        }
                    }
                    if (isDragging) {
                        // Scroll to follow the motion event
                        lastTouchX = x;
                        lastMotionX = y;
                        // Vertical movement scrolls this view within 0..getScrollRange with
                        // overscrollDistance of slack; horizontal movement goes to the container
                        // through overScrollFromChild, against the container's own range.
                        final int oldX = getScrollX();
                        final int oldY = getScrollY();
                        final int range = getScrollRange();
                        final int overscrollMode = getOverScrollMode();

                        // Calling overScrollBy will call onOverScrolled, which
                        // calls onScrollChanged if applicable.
                        overScrollBy(0, (int) deltaY, 0, getScrollY(), 0, range,
                                0, overscrollDistance, true);
                        container.overScrollFromChild((int) deltaX, 0, container.getScrollX(), container.getScrollY(), container.getScrollRange(), 0, overscrollDistance, 0, true);
                    }
                } else if (e.getPointerCount() == 2) {
                    // Passes the previous and current span to the container and to onPinch, then
                    // keeps the current span as the next step's old value. Moves with three or
                    // more pointers do nothing.
                    double span = getPinchSpan(e);
                    container.scaleBy(pinchSpan, span);
                    onPinch(pinchSpan, span);
                    pinchSpan = span;
                }
                break;
            }
            case MotionEvent.ACTION_CANCEL: {
                // Drag cleanup only happens if a drag was in progress and there is at least one child.
                if (isDragging && getChildCount() > 0) {
                    // Springs back from any overscroll and schedules a redraw if the scroller
                    // started moving.
                    if (scroller.springBack(getScrollX(), getScrollY(), 0, 0, 0, getScrollRange())) {
                        postInvalidateOnAnimation();
                    }
                    activePointerId = INVALID_POINTER;
                    isDragging = false;
                    onDragEnd();
                    recycleVelocityTracker();
                }
                // A pinch is ended separately from the drag cleanup above.
                if (isPinching) {
                    isPinching = false;
                    container.endScale();
                    onPinchEnd();
                }
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP: {
                //e.getPointerCount()是个坑，1-5,1-4,1-3,
                if (e.getPointerCount() == 1) {
                    // A lift without a drag is a tap unless this gesture pinched. For example:
                    // pinch, lift one finger (the anchor moves to the other), lift the last;
                    // pinchPending then suppresses onTapUp and is cleared.
                    if (!isDragging) {
                        if (!pinchPending) {
                            onTapUp();
                        }
                        pinchPending = false;
                        break;
                    }
                    final VelocityTracker velocityTracker = this.velocityTracker;
                    // Velocity is in pixels per second, capped at maxFlingVelocity; if either axis
                    // exceeds the minimum, both axes fling, with signs flipped to match the delta
                    // convention.
                    velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                    final int initialVelocity = (int) velocityTracker.getYVelocity(activePointerId);
                    final int initialVelocityX = (int) velocityTracker.getXVelocity(activePointerId);

                    if (Math.abs(initialVelocity) > minFlingVelocity || Math.abs(initialVelocityX) > minFlingVelocity) {
                        flingVertical(-initialVelocity);
                        container.flingHorizontal(-initialVelocityX);
                    }

                    activePointerId = INVALID_POINTER;
                    isDragging = false;
                    onDragEnd();
                    recycleVelocityTracker();
                } else if (e.getPointerCount() == 2) {
                    isPinching = false;
                    container.endScale();

                    onPinchEnd();

                    // Offset 0 because the event was already shifted at the top of this method.
                    resetTouchAnchor(e, 0, 0);
                }
            }
        }

        return true;
    }

    public abstract void onTapUp();

    public abstract void onPinchStart();

    public abstract void onPinchEnd();

    /**
     * Flings y from the current scroll within 0..max(0, getChildTotalHeight minus height):
     * children totalling 1500 in a 600 view allow 0..900, while 400 gives 0 and nothing moves. x
     * stays fixed, and nothing happens without children.
     */
    public void flingVertical(int velocityY) {
        final int childCount = getChildCount();
        if (childCount > 0) {
            final int height = getHeight();
            final int bottom = getChildTotalHeight();

            scroller.fling(getScrollX(), getScrollY(), 0, velocityY, 0, 0,
                    0, Math.max(0, bottom - height));
            postInvalidateOnAnimation();
        }
    }

    public abstract int getChildTotalHeight();

    @Override
    public void removeView(View view) {
        super.removeView(view);
    }

    @Override
    public void requestLayout() {
        super.requestLayout();
    }

    public abstract int getScrollRange();

    @Override
    public boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX, int scrollRangeY, int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent) {
        return super.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY, maxOverScrollX, maxOverScrollY, isTouchEvent);
    }

    public void onPreScroll() {
    }

    private boolean scrollCheckPending;

    @Override
    public void computeScroll() {
        // onPreScroll runs unless scrollCheckPending is set; the flag is cleared after every pass.
        if (!scrollCheckPending) {
            onPreScroll();
        }
        // computeScrollOffset returns false once the scroller has finished, and then only
        // onPreScroll and onPostScroll run.
        if (scroller.computeScrollOffset()) {
            final int oldX = getScrollX();
            final int oldY = getScrollY();
            final int x = scroller.getCurrX();
            final int y = scroller.getCurrY();

            if (oldX != x || oldY != y) {
                final int range = getScrollRange();
                final int overscrollMode = getOverScrollMode();

                // Applied as a non-touch overscroll, with overflingDistance as the vertical slack
                // instead of overscrollDistance.
                overScrollBy(x - oldX, y - oldY, oldX, oldY, 0, range, 0, overflingDistance, false);
                onScrollChanged(getScrollX(), getScrollY(), oldX, oldY);
            }
        }

        scrollCheckPending = false;

        // Runs every frame, whether or not the scroller moved.
        onPostScroll();
    }

    public void onPostScroll() {
    }

    private void resetTouchAnchor(MotionEvent e, float offsetX, float offsetY) {

        // Index of the lifting pointer, taken from the action bits. The anchor moves to the other
        // of the first two indices: index 0 lifting selects index 1, and any other selects 0.
        final int pointerIndex = (e.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK)
                >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
        final int pointerId = e.getPointerId(pointerIndex);
        int second = 0;
        if (pointerIndex == 0) {
            second = 1;
        }
        lastTouchX = e.getX(second) + offsetX;
        lastMotionX = e.getY(second) + offsetY;
        activePointerId = e.getPointerId(second);
        // Cleared so that velocity history from the lifted finger does not feed a later fling.
        if (velocityTracker != null) {
            velocityTracker.clear();
        }
    }

    /**
     * Sort and the three Music placements start the edge animator, restarting it if it is running,
     * and Null cancels it; any other placement leaves it as it is.
     */
    public void setTouchBlock(PlacementHolder.PlacementType placement) {
        touchBlock.setPlacement(placement);
        Log.d("StickerScrollView", "setTouchBlock=" + placement);
        switch (placement) {
            case Sort:
            case MusicLeft:
            case MusicRight:
            case MusicCenter:
                edgeScrollAnimator.start();
                break;
            case Null:
                edgeScrollAnimator.cancel();
                break;
        }
    }
}
