// Stand-in for the MagicIndicator tab-strip library that the app carries under this package (the library is not served).
package com.selvanex.teldedex.xyui.magicindicator;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A tab whose look comes from a caller's view; selection and scroll changes go to the caller's
 * listener.
 */
public class ContentPagerTitleView extends FrameLayout implements PagerNavigator {
    private PagerTitleChangeListener listener;

    public interface PagerTitleChangeListener {
        void onSelected(int index, int totalCount);

        void onDeselected(int index, int totalCount);

        void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

        void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);
    }

    public ContentPagerTitleView(Context context) {
        super(context);
    }

    public void setContentView(View contentView) {
        removeAllViews();
        if (contentView != null) {
            addView(contentView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER));
        }
    }

    public void setOnPagerTitleChangeListener(PagerTitleChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSelected(int index, int totalCount) {
        if (listener != null) {
            listener.onSelected(index, totalCount);
        }
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        if (listener != null) {
            listener.onDeselected(index, totalCount);
        }
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        if (listener != null) {
            listener.onLeave(index, totalCount, leavePercent, leftToRight);
        }
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        if (listener != null) {
            listener.onEnter(index, totalCount, enterPercent, leftToRight);
        }
    }

    @Override
    public int getContentLeft() {
        return getChildCount() > 0 ? getLeft() + getChildAt(0).getLeft() : getLeft();
    }

    @Override
    public int getContentTop() {
        return getChildCount() > 0 ? getTop() + getChildAt(0).getTop() : getTop();
    }

    @Override
    public int getContentRight() {
        return getChildCount() > 0 ? getLeft() + getChildAt(0).getRight() : getRight();
    }

    @Override
    public int getContentBottom() {
        return getChildCount() > 0 ? getTop() + getChildAt(0).getBottom() : getBottom();
    }
}
