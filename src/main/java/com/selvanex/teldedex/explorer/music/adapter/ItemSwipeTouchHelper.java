/*
 * Gives RecyclerView rows a horizontal swipe that scrolls a row's content view sideways by up to a
 * menu width supplied by SwipeHost, uncovering a strip beside it. onInterceptTouchEvent picks the
 * row on ACTION_DOWN and claims the gesture once a move is mostly horizontal and reaches the touch
 * slop. onTouchEvent then drags with dragBy and, on release, settles through animateSwipe, while
 * the GestureDetector turns fast releases into onFling. targetView, foregroundView, lastTouchX,
 * horizontalDragging and swipeAnimator carry state between these calls; open means scrollX of
 * menuW in left-to-right layouts and -menuW in right-to-left ones.
 */
package com.selvanex.teldedex.explorer.music.adapter;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Rect;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.recyclerview.widget.RecyclerView;

import com.selvanex.teldedex.common.AppLog;
import com.selvanex.mobile.component.utils.widget.rtl.RtlUtils;

import android.view.GestureDetector;
import unnamed.ViewIds;

public class ItemSwipeTouchHelper
        implements GestureDetector.OnGestureListener, RecyclerView.OnItemTouchListener {

    /**
     * Settle animation length in milliseconds; animateSwipe uses it unchanged for snaps and
     * shortens it for flings.
     */
    private final int DEFAULT_DURATION = 200;
    private GestureDetector gestureDetector;
    private View targetView;
    private View foregroundView;

    private int mActivePointerId;
    private int lastTouchX, lastTouchY;

    /**
     * Non-null from start until the end or cancel listener clears it, so animateSwipe refuses a
     * second animation and the touch callbacks swallow input while it runs.
     */
    private Animator swipeAnimator;

    private SwipeHost host;

    /**
     * Density-scaled values read in the constructor: the slop gates the start of a horizontal
     * drag, and the fling bounds filter onFling and scale the settle duration.
     */
    private int mTouchSlop;
    private int maxFlingVelocity;
    private int minFlingVelocity;

    private boolean hasMoved;
    private boolean horizontalDragging;

    /**
     * False without a host; otherwise the host decides for targetView's holder, so targetView must
     * already be set.
     */
    private boolean checkTargetSwipeable() {
        if (host == null) {
            return false;
        }
        RecyclerView.ViewHolder vh = host.getChildViewHolder(targetView);
        return host.isSwipeable(vh);
    }

    // A velocity of 0 snaps to the nearer state; otherwise the fling direction decides.
    private boolean animateSwipe(float velocity) {
        // Returns true only when it starts an animation; it returns false with no row, while
        // another animation exists, or when the row already sits at the target.
        if (foregroundView == null) {
            return false;
        }

        int currentX = foregroundView.getScrollX();
        int menuW = getMenuWidth();
        if (swipeAnimator != null) {
            return false;
        }

        int duration = DEFAULT_DURATION;
        int animEndX;
        if (velocity == 0.0f) {
            // Snap case, LTR with menuW 300: scrollX 160 exceeds 150 and opens to 300, while 150
            // or less closes to 0.
            if (Math.abs(currentX) > (menuW / 2)) {
                animEndX = RtlUtils.isRtlLayout() ? -menuW : menuW;
            } else {
                animEndX = 0;
            }
        } else {
            // A positive velocity in LTR (finger moving right) or a negative one in RTL closes the
            // row; the other direction opens it.
            if ((RtlUtils.isRtlLayout() && velocity < 0) || (!RtlUtils.isRtlLayout() && velocity > 0)) {
                animEndX = 0;
            } else {
                animEndX = RtlUtils.isRtlLayout() ? -menuW : menuW;
            }

            // Faster flings settle sooner: with maxFlingVelocity 8000, a velocity of 4000 gives
            // 200 * (1 - 0.5) = 100 ms.
            duration = (int) (DEFAULT_DURATION * (1 - Math.abs(velocity) / maxFlingVelocity));
        }

        // Nothing to animate, so no listener runs and the caller decides whether to forget the
        // row.
        if (animEndX == currentX) {
            return false;
        }

        // Animates the foreground view's scrollX from its current value to animEndX through its
        // setter.
        swipeAnimator = ObjectAnimator.ofInt(foregroundView, "scrollX", animEndX);
        swipeAnimator.setDuration(duration);
        swipeAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // A row that settled closed is forgotten so the next ACTION_DOWN picks a row
                // afresh; an open row stays tracked.
                swipeAnimator = null;
                if (checkClosed()) {
                    foregroundView = null;
                }
                AppLog.debug("onAnimationEnd");
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                // A cancelled animation only frees the slot; the row stays tracked wherever it
                // stopped.
                swipeAnimator = null;
                AppLog.debug("onAnimationCancel");
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        swipeAnimator.start();

        return true;
    }

    public ItemSwipeTouchHelper(Context context, SwipeHost host) {
        this.host = host;
        // The detector reports gestures back to this object; of its callbacks only onFling acts.
        gestureDetector = new GestureDetector(context, this);
        ViewConfiguration vc = ViewConfiguration.get(context);

        mTouchSlop = vc.getScaledTouchSlop();
        maxFlingVelocity = vc.getScaledMaximumFlingVelocity();
        minFlingVelocity = vc.getScaledMinimumFlingVelocity();
    }

    // Checks whether the point lies in the area uncovered beside the scrolled view.
    private boolean isPointInContent(int x, int y) {
        if (targetView == null || foregroundView == null) {
            return false;
        }

        // LTR example, width 1000, scrollX 300, menu 300: left is 700, so the rectangle spans x
        // 700 to 1000, the strip the content scrolled away from; in RTL left is fixed at 0.
        int foreX = foregroundView.getScrollX();
        int foreWidth = foregroundView.getWidth();
        int left = RtlUtils.isRtlLayout() ? 0 : foreWidth - foreX;
        // Adds the row's top to the content's top so y is compared in RecyclerView coordinates, as
        // the intercepted event supplies them.
        int top = targetView.getTop() + foregroundView.getTop();

        Rect bounds = new Rect(left, top, left + getMenuWidth(), foregroundView.getBottom() + top);
        return bounds.contains(x, y);
    }

    private boolean checkClosed() {
        // Closed means a tracked row whose scrollX is back at 0; with no row it reports false.
        return foregroundView != null && foregroundView.getScrollX() == 0;
    }

    /**
     * deltaX is the finger's leftward travel, so in LTR a positive value opens the row further;
     * foregroundView and targetView must be set.
     */
    private void dragBy(int deltaX) {
        int foreX = foregroundView.getScrollX();
        int foreY = foregroundView.getScrollY();
        foreX += deltaX;
        AppLog.verbose("horizontalDrag : " + foreX);

        // Clamps at the closed end: in LTR scrollX never goes below 0, in RTL never above 0.
        if ((RtlUtils.isRtlLayout() && foreX > 0) || (!RtlUtils.isRtlLayout() && foreX <= 0)) {
            foregroundView.scrollTo(0, foreY);
        } else {
            int menuW = getMenuWidth();
            // Clamps at the open end, e.g. LTR menu 300, scrollX 250 plus delta 80 gives 330,
            // which is pinned at 300.
            boolean expanded = Math.abs(foreX) >= menuW;
            if (expanded) {
                foregroundView.scrollTo(RtlUtils.isRtlLayout() ? -menuW : menuW, foreY);
            } else {
                foregroundView.scrollTo(foreX, foreY);
            }
        }
    }

    public int getMenuWidth() {
        // Reads targetView, so callers need a row picked on ACTION_DOWN.
        RecyclerView.ViewHolder vh = host.getChildViewHolder(targetView);

        return host.getItemMenuWidth(vh);
    }

    public void close() {
        if (foregroundView != null) {
            // A velocity pointing in the closing direction makes animateSwipe target scrollX 0.
            animateSwipe((RtlUtils.isRtlLayout() ? -100 : 100));
        }
    }

    public boolean isExpanded() {
        // Only a fully open row counts; a row left part way by a drag is not expanded.
        return foregroundView != null && Math.abs(foregroundView.getScrollX()) == getMenuWidth();
    }

    @Override
    public boolean onDown(MotionEvent e) {
        // Returning false keeps the detector from reporting a down event as handled.
        return false;
    }

    /**
     * Callbacks into the list owner: mapping a child view to its holder, per-row swipeability and
     * menu width, and hit-testing a point to a child view.
     */
    public interface SwipeHost {
        RecyclerView.ViewHolder getChildViewHolder(View v);
        boolean isSwipeable(RecyclerView.ViewHolder vh);
        int getItemMenuWidth(RecyclerView.ViewHolder vh);
        View findChildViewUnder(float x, float y);
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        AppLog.verbose("onFling : " + velocityX);
        boolean handled = false;
        // Flings at or beyond either bound are ignored here, and a dragged row then snaps on
        // ACTION_UP in onTouchEvent instead.
        if (Math.abs(velocityX) > minFlingVelocity
                && Math.abs(velocityX) < maxFlingVelocity) {
            // The fling is reported as consumed only when no settle animation was started.
            if (!animateSwipe(velocityX)) {
                // The row was already at its target; a closed one is forgotten as after an
                // animation.
                if (checkClosed()) {
                    foregroundView = null;
                }
                handled = true;
            }
        }
        return handled;
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent ev) {
        boolean intercepted = false;
        final int action = ev.getActionMasked();

        int x = (int) ev.getX();
        int y = (int) ev.getY();

        // While the list itself scrolls, any tracked row is closed and the gesture is left to the
        // list.
        if (rv.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
            if (foregroundView != null) {
                if (RtlUtils.isRtlLayout()) {
                    animateSwipe(-100);
                } else {
                    animateSwipe(100);
                }
                // The helper drops the row at once; the close animation keeps running on the view
                // it was given.
                foregroundView = null;
            }

            return false;
        }

        // During a settle animation every event is claimed and onTouchEvent ignores it, so touches
        // are swallowed until it ends.
        if (swipeAnimator != null && swipeAnimator.isRunning()) {
            return true;
        }

        switch (action) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Reached only while this helper has not claimed the gesture, such as a tap: a tap
                // on an open row outside the uncovered strip is claimed, one inside passes to the
                // child, and either way the row closes.
                if (isExpanded()) {
                    intercepted = !isPointInContent(x, y);
                    if (!intercepted) {
                        AppLog.debug("click item");
                    }
                    // Runs before the fields are cleared because animateSwipe and getMenuWidth
                    // read foregroundView and targetView.
                    animateSwipe((RtlUtils.isRtlLayout() ? -100 : 100));
                }
                targetView = null;
                foregroundView = null;
                break;
            case MotionEvent.ACTION_DOWN:
                // The down position is the reference for the slop test in ACTION_MOVE and for the
                // first drag delta in onTouchEvent.
                mActivePointerId = ev.getPointerId(0);
                lastTouchX = (int) ev.getX();
                lastTouchY = (int) ev.getY();
                // A row is still open: a touch on another row is left to the list, and one on the
                // open row is claimed unless it lands in the uncovered strip.
                if (foregroundView != null) {
                    if (host.findChildViewUnder(x, y) != targetView) {
                        return false;
                    }
                    return !isPointInContent(x, y);
                }
                // No row is open: the row under the finger becomes targetView, and when the check
                // below keeps it, its content view with the given id becomes foregroundView.
                targetView = host.findChildViewUnder(x, y);
                if (targetView != null) {
                    if (checkTargetSwipeable()) {
                        targetView = null;
                    } else {
                        foregroundView = targetView.findViewById(unnamed.ViewIds.layoutContentId);
                    }
                } else {
                    foregroundView = null;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (horizontalDragging) {
                    return true;
                }
                // Measured from the ACTION_DOWN position, since lastTouchX is not updated here;
                // e.g. slop 8, dx 10, dy 3 starts a drag.
                final int dx = x - lastTouchX;
                final int dy = y - lastTouchY;
                // Mostly vertical movement is left to the list for scrolling.
                if (Math.abs(dy) > Math.abs(dx)) {
                    return false;
                }
                // A drag needs a tracked content view and at least the touch slop; once set, later
                // moves are claimed at once.
                horizontalDragging = foregroundView != null && Math.abs(dx) >= mTouchSlop;
                intercepted = horizontalDragging;
                break;
            default:
                break;
        }

        return intercepted;
    }

    @Override
    public void onLongPress(MotionEvent e) {

    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean bl) {

    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent ev) {
        // Nothing to drive while a settle animation runs or when no row was picked.
        if ((swipeAnimator != null && swipeAnimator.isRunning())
                || (targetView == null) || (foregroundView == null)) {
            return;
        }

        // A true result means onFling consumed a release without animating, so drag state resets
        // and the snap below is skipped; if onFling did start an animation, the later
        // animateSwipe(0) returns false because swipeAnimator is set, so the fling's target
        // stands.
        if (gestureDetector.onTouchEvent(ev)) {
            horizontalDragging = false;
            hasMoved = false;
            return;
        }

        int x = (int) ev.getX();
        int y = (int) ev.getY();

        final int action = ev.getActionMasked();

        switch (action) {
            case MotionEvent.ACTION_MOVE:
                // lastTouchX minus the new x: moving the finger left 20 px gives +20, which opens
                // an LTR row by 20.
                int dx = (int) (lastTouchX - ev.getX());
                if (horizontalDragging) {
                    hasMoved = true;
                    dragBy(dx);
                }
                // Updated on every move so each drag step applies only the travel since the
                // previous event.
                lastTouchX = x;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (horizontalDragging) {
                    // Released mid-drag: snap open or closed by the halfway rule; if nothing
                    // animated and the row is closed, it is forgotten.
                    boolean handled = animateSwipe(0.0f);
                    if (!handled && checkClosed()) {
                        targetView = null;
                        foregroundView = null;
                    }
                    horizontalDragging = false;
                }
                hasMoved = false;
                break;
        }

    }


}
