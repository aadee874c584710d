package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.OverScroller;

/**
 * A horizontally scrolling track that lays out its own children. A drag scrolls it and a fling
 * keeps it moving; a short touch is a tap. While a touch block is set (a layout type other than
 * Null, e.g. Sort while a clip is dragged) every touch goes to handleTouchBlock instead, and a
 * finger held near either edge scrolls the track step by step through beAutoScroll.
 */
public abstract class BaseTimeLine extends ViewGroup {
    private static final long AUTO_SCROLL_INTERVAL_MS = 16;

    public final LayoutState layoutState = new LayoutState(LayoutState.LayoutType.Null);
    public final OverScroller scroller;
    /** The last touch point, in view coordinates. */
    public float lastX;
    public float lastY;

    private final int touchSlop;
    private final int minFlingVelocity;
    private final int maxFlingVelocity;
    private final int edgeSize;
    private VelocityTracker velocityTracker;
    private float downX;
    private boolean draggingScroll;
    private boolean autoScrollLeft;
    private boolean autoScrolling;

    private final Runnable autoScrollRunnable = new Runnable() {
        @Override
        public void run() {
            if (!autoScrolling) {
                return;
            }
            beAutoScroll(autoScrollLeft);
            postDelayed(this, AUTO_SCROLL_INTERVAL_MS);
        }
    };

    public BaseTimeLine(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        scroller = new OverScroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
        edgeSize = (int) (40 * context.getResources().getDisplayMetrics().density);
    }

    /** Width of everything on the track, at least the view's width. */
    public abstract int getChildTotalWidth();

    /** How far the track can scroll. */
    public abstract int getScrollRange();

    /** Moves the track one step towards the left or right edge while a drag holds there. */
    public abstract void beAutoScroll(boolean isLeft);

    /** A touch while a touch block is set; returns whether it was consumed. */
    public abstract boolean handleTouchBlock(MotionEvent event);

    public abstract void onTouchRelease();

    public abstract void onTouchTap(MotionEvent event);

    /** Called after every change of the scroll position. */
    public void onTimeLineScroll() {
        int range = getScrollRange();
        layoutState.atLeftEdge = getScrollX() <= 0;
        layoutState.atRightEdge = getScrollX() >= range;
    }

    public void setTouchBlock(LayoutState.LayoutType type) {
        boolean keepEdges = layoutState.atLeftEdge;
        boolean keepRight = layoutState.atRightEdge;
        layoutState.setType(type);
        layoutState.atLeftEdge = keepEdges;
        layoutState.atRightEdge = keepRight;
        if (type == LayoutState.LayoutType.Null) {
            stopAutoScroll();
        }
    }

    /** Scrolls to x (clamped to the scroll range); y is kept, the track only scrolls sideways. */
    public void setScrollPosition(int x, int y) {
        int clamped = Math.max(0, Math.min(x, getScrollRange()));
        if (clamped != getScrollX()) {
            scrollTo(clamped, getScrollY());
        }
        onTimeLineScroll();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Children are placed by the subclass; a shrunk track pulls the scroll back into range.
        if (getScrollX() > getScrollRange()) {
            setScrollPosition(getScrollRange(), 0);
        }
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            setScrollPosition(scroller.getCurrX(), 0);
            postInvalidateOnAnimation();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (layoutState.getType() != LayoutState.LayoutType.Null) {
            return true;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                lastX = event.getX();
                lastY = event.getY();
                draggingScroll = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(event.getX() - downX) > touchSlop) {
                    draggingScroll = true;
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (layoutState.getType() != LayoutState.LayoutType.Null) {
            lastX = event.getX();
            lastY = event.getY();
            updateAutoScroll(event);
            return handleTouchBlock(event);
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (!scroller.isFinished()) {
                    scroller.abortAnimation();
                }
                downX = event.getX();
                draggingScroll = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = lastX - event.getX();
                if (!draggingScroll && Math.abs(event.getX() - downX) > touchSlop) {
                    draggingScroll = true;
                }
                if (draggingScroll) {
                    setScrollPosition((int) (getScrollX() + dx), 0);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (draggingScroll) {
                    velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                    int velocity = (int) velocityTracker.getXVelocity();
                    if (Math.abs(velocity) > minFlingVelocity) {
                        scroller.fling(getScrollX(), 0, -velocity, 0, 0, getScrollRange(), 0, 0);
                        postInvalidateOnAnimation();
                    }
                } else {
                    onTouchTap(event);
                }
                onTouchRelease();
                recycleVelocityTracker();
                break;
            case MotionEvent.ACTION_CANCEL:
                onTouchRelease();
                recycleVelocityTracker();
                break;
            default:
                break;
        }
        lastX = event.getX();
        lastY = event.getY();
        return true;
    }

    private void updateAutoScroll(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            stopAutoScroll();
            return;
        }
        if (event.getX() < edgeSize) {
            startAutoScroll(true);
        } else if (event.getX() > getWidth() - edgeSize) {
            startAutoScroll(false);
        } else {
            stopAutoScroll();
        }
    }

    private void startAutoScroll(boolean left) {
        autoScrollLeft = left;
        if (!autoScrolling) {
            autoScrolling = true;
            postDelayed(autoScrollRunnable, AUTO_SCROLL_INTERVAL_MS);
        }
    }

    private void stopAutoScroll() {
        autoScrolling = false;
        removeCallbacks(autoScrollRunnable);
    }

    private void recycleVelocityTracker() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopAutoScroll();
    }
}
