package com.selvanex.teldedex.common.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager whose swiping can be turned off (setCanScroll), or vetoed case by case by a
 * listener (for example while a page holds a selection).
 */
public class XYViewPager extends ViewPager {

    /** Asked on each touch whether swiping must be blocked now. */
    public interface OnCheckTouchEventListener {
        boolean checkTouchEvent();
    }

    private boolean canScroll = true;
    private OnCheckTouchEventListener checkTouchEventListener;

    public XYViewPager(Context context) {
        super(context);
    }

    public XYViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
    }

    public void setOnCheckTouchEventListener(OnCheckTouchEventListener listener) {
        this.checkTouchEventListener = listener;
    }

    private boolean swipeAllowed() {
        return canScroll && (checkTouchEventListener == null || !checkTouchEventListener.checkTouchEvent());
    }

    /**
     * Makes the pager catch up with its adapter's data after the adapter was set or refilled
     * (page count and current item).
     */
    public void validateDatasetObserver() {
        if (getAdapter() != null) {
            getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return swipeAllowed() && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return swipeAllowed() && super.onTouchEvent(ev);
    }
}
