/*
 * Lays out a RecyclerView as a linear list of full-size items and pages through them one at a
 * time. When attached, it hooks up a PagerSnapHelper and a child-attach listener that sizes each
 * child from the RecyclerView. When scrolling stops, it asks the snap helper for the settled view.
 * It then tells the PositionListener that view's position and whether it is the last item. It also
 * keeps the latest scroll delta for others to read.
 */
package com.selvanex.teldedex.xyui.feedrecycler;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.PagerSnapHelper;

public class FeedRecylayoutManager extends LinearLayoutManager {
    /**
     * Most recent dx or dy handed to a scroll call; its sign gives the scroll direction.
     */
    private int lastScrollDelta;
    private PagerSnapHelper snapHelper;
    private PositionListener scrollListener;
    /**
     * Set in onAttachedToWindow; the child listener reads its width and height, so it must be
     * attached before children arrive.
     */
    private RecyclerView mRecyclerView;
    // Sizes every attached child to fill the RecyclerView
    private RecyclerView.OnChildAttachStateChangeListener childAttachListener = new RecyclerView.OnChildAttachStateChangeListener() {
        public void onChildViewAttachedToWindow(View child) {
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Orientation 1 is LinearLayoutManager.VERTICAL, so vertical lists clear side margins
            // and horizontal lists clear top and bottom margins.
            if (FeedRecylayoutManager.this.getOrientation() == 1) {
                lp.leftMargin = 0;
                lp.rightMargin = 0;
                if (FeedRecylayoutManager.this.getPosition(child) == 0) {
                    lp.topMargin = FeedRecylayoutManager.this.mRecyclerView.getHeight();
                } else {
                    lp.topMargin = 0;
                }
            } else {
                lp.topMargin = 0;
                lp.bottomMargin = 0;
            }
            lp.width = FeedRecylayoutManager.this.mRecyclerView.getWidth();
            lp.height = FeedRecylayoutManager.this.mRecyclerView.getHeight();
            if (Build.VERSION.SDK_INT >= 6) {
                lp.width = View.MeasureSpec.makeMeasureSpec(lp.width, View.MeasureSpec.EXACTLY);
                lp.height = View.MeasureSpec.makeMeasureSpec(lp.height, View.MeasureSpec.EXACTLY);
            }
            child.setLayoutParams(lp);
        }

        public void onChildViewDetachedFromWindow(View view) {
        }
    };

    public FeedRecylayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
        init();
    }

    public FeedRecylayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    public void setScrollListener(PositionListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    public static PositionListener getScrollListener(FeedRecylayoutManager manager) {
        return manager.scrollListener;
    }

    public static int getLastScrollDelta(FeedRecylayoutManager manager) {
        return manager.lastScrollDelta;
    }

    public PagerSnapHelper getSnapHelper() {
        return this.snapHelper;
    }

    /**
     * Called from both constructors, so snapHelper is set before onAttachedToWindow or
     * onScrollStateChanged use it.
     */
    public void init() {
        this.snapHelper = new PagerSnapHelper();
    }

    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        this.snapHelper.attachToRecyclerView(view);
        this.mRecyclerView = view;
        this.mRecyclerView.addOnChildAttachStateChangeListener(this.childAttachListener);
    }

    /**
     * An IndexOutOfBoundsException from the base layout pass is printed and that pass is dropped
     * instead of crashing.
     */
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }

    public void onScrollStateChanged(int state) {
        // State 0 is RecyclerView.SCROLL_STATE_IDLE, so reports wait until the scroll has fully
        // stopped.
        if (state == 0) {
            View centerView = this.snapHelper.findSnapView(this);
            if (centerView == null) {
                return;
            }
            int position = getPosition(centerView);
            // Reports only when exactly one child is attached, so a page still sharing the screen
            // with a neighbour is not reported. With 5 items, settling on position 4 passes isLast
            // true.
            if (this.scrollListener != null && getChildCount() == 1) {
                boolean isbottom;
                PositionListener positionListener = this.scrollListener;
                if (position == getItemCount() - 1) {
                    isbottom = true;
                } else {
                    isbottom = false;
                }
                positionListener.onPositionSettled(position, isbottom);
            }
        }
    }

    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Stored before delegating, so it holds the requested delta even if less is actually
        // scrolled.
        this.lastScrollDelta = dx;
        return super.scrollHorizontallyBy(dx, recycler, state);
    }

    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        this.lastScrollDelta = dy;
        return super.scrollVerticallyBy(dy, recycler, state);
    }
}
