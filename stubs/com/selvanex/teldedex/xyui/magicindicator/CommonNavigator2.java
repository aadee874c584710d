// Stand-in for the MagicIndicator tab-strip library that the app carries under this package (the library is not served).
package com.selvanex.teldedex.xyui.magicindicator;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Tab strip: a row of titles from an IndicatorAdapter with the adapter's indicator under them. In
 * adjust mode the titles share the width; otherwise the row scrolls and keeps the selected title
 * at the scroll pivot.
 */
public class CommonNavigator2 extends FrameLayout implements IPagerNavigator {
    private IndicatorAdapter adapter;
    private HorizontalScrollView scrollView;
    private LinearLayout titleContainer;
    private FrameLayout indicatorContainer;
    private PagerIndicator pagerIndicator;
    private final List<IPagerTitleView> titleViews = new ArrayList<>();
    private final List<Rect> tabBounds = new ArrayList<>();
    private boolean adjustMode;
    private boolean skimOver;
    private boolean smoothScroll = true;
    private boolean followTouch = true;
    private float scrollPivotX = 0.5f;
    private int leftPadding;
    private int rightPadding;
    private int currentIndex;
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            notifyDataSetChanged();
        }
    };

    public CommonNavigator2(Context context) {
        super(context);
    }

    public void setAdapter(IndicatorAdapter adapter) {
        if (this.adapter == adapter) {
            return;
        }
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        notifyDataSetChanged();
    }

    public void setAdjustMode(boolean adjustMode) {
        this.adjustMode = adjustMode;
    }

    /**
     * Kept for the tabs a fast scroll passes over; the titles here always get enter and leave
     * calls, so it changes nothing.
     */
    public void setSkimOver(boolean skimOver) {
        this.skimOver = skimOver;
    }

    public void setSmoothScroll(boolean smoothScroll) {
        this.smoothScroll = smoothScroll;
    }

    public void setFollowTouch(boolean followTouch) {
        this.followTouch = followTouch;
    }

    public void setScrollPivotX(float scrollPivotX) {
        this.scrollPivotX = scrollPivotX;
    }

    public void setLeftPadding(int leftPadding) {
        this.leftPadding = leftPadding;
    }

    public void setRightPadding(int rightPadding) {
        this.rightPadding = rightPadding;
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    public PagerIndicator getPagerIndicator() {
        return pagerIndicator;
    }

    public LinearLayout getTitleContainer() {
        return titleContainer;
    }

    @Override
    public void notifyDataSetChanged() {
        build();
    }

    @Override
    public void onAttachToMagicIndicator() {
        build();
    }

    @Override
    public void onDetachFromMagicIndicator() {
    }

    private void build() {
        removeAllViews();
        titleViews.clear();
        tabBounds.clear();
        FrameLayout strip = new FrameLayout(getContext());
        titleContainer = new LinearLayout(getContext());
        titleContainer.setOrientation(LinearLayout.HORIZONTAL);
        titleContainer.setPadding(leftPadding, 0, rightPadding, 0);
        indicatorContainer = new FrameLayout(getContext());
        strip.addView(indicatorContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        strip.addView(titleContainer, new LayoutParams(adjustMode ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (adjustMode) {
            scrollView = null;
            addView(strip, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        } else {
            scrollView = new HorizontalScrollView(getContext());
            scrollView.setHorizontalScrollBarEnabled(false);
            scrollView.setFillViewport(true);
            scrollView.addView(strip, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
            addView(scrollView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        pagerIndicator = null;
        if (adapter == null) {
            return;
        }
        int count = adapter.getCount();
        if (currentIndex >= count) {
            currentIndex = Math.max(0, count - 1);
        }
        for (int i = 0; i < count; i++) {
            IPagerTitleView titleView = adapter.getTitleView(getContext(), i);
            titleViews.add(titleView);
            if (titleView instanceof View) {
                LinearLayout.LayoutParams params = adjustMode
                        ? new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f)
                        : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
                params.gravity = Gravity.CENTER_VERTICAL;
                titleContainer.addView((View) titleView, params);
            }
            if (i == currentIndex) {
                titleView.onSelected(i, count);
            } else {
                titleView.onDeselected(i, count);
            }
        }
        pagerIndicator = adapter.getIndicator(getContext());
        if (pagerIndicator instanceof View) {
            indicatorContainer.addView((View) pagerIndicator, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        titleContainer.addOnLayoutChangeListener(new OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int l, int t, int r, int b, int ol, int ot, int or, int ob) {
                providePositions();
            }
        });
    }

    private void providePositions() {
        tabBounds.clear();
        List<Rect> contentBounds = new ArrayList<>();
        for (int i = 0; i < titleContainer.getChildCount(); i++) {
            View child = titleContainer.getChildAt(i);
            Rect tab = new Rect(child.getLeft(), child.getTop(), child.getRight(), child.getBottom());
            tabBounds.add(tab);
            if (child instanceof PagerNavigator) {
                PagerNavigator measurable = (PagerNavigator) child;
                contentBounds.add(new Rect(measurable.getContentLeft(), measurable.getContentTop(),
                        measurable.getContentRight(), measurable.getContentBottom()));
            } else {
                contentBounds.add(new Rect(tab));
            }
        }
        if (pagerIndicator != null) {
            pagerIndicator.onPositionDataProvide(tabBounds, contentBounds);
            pagerIndicator.onPageSelected(currentIndex);
        }
        scrollToIndex(currentIndex, false);
    }

    private void scrollToIndex(int index, boolean smooth) {
        if (scrollView == null || index < 0 || index >= tabBounds.size()) {
            return;
        }
        Rect tab = tabBounds.get(index);
        int target = (int) (tab.left + tab.width() * scrollPivotX - scrollView.getWidth() * scrollPivotX);
        if (smooth) {
            scrollView.smoothScrollTo(target, 0);
        } else {
            scrollView.scrollTo(target, 0);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (pagerIndicator != null) {
            pagerIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
        int count = titleViews.size();
        if (position >= 0 && position < count) {
            titleViews.get(position).onLeave(position, count, positionOffset, true);
            if (position + 1 < count) {
                titleViews.get(position + 1).onEnter(position + 1, count, positionOffset, true);
            }
        }
        if (followTouch && scrollView != null && position >= 0 && position + 1 < tabBounds.size()) {
            Rect from = tabBounds.get(position);
            Rect to = tabBounds.get(position + 1);
            float left = from.left + (to.left - from.left) * positionOffset;
            float width = from.width() + (to.width() - from.width()) * positionOffset;
            scrollView.scrollTo((int) (left + width * scrollPivotX - scrollView.getWidth() * scrollPivotX), 0);
        }
    }

    @Override
    public void onPageSelected(int position) {
        int count = titleViews.size();
        if (position < 0 || position >= count) {
            return;
        }
        int previous = currentIndex;
        currentIndex = position;
        if (previous != position && previous < count) {
            titleViews.get(previous).onDeselected(previous, count);
        }
        titleViews.get(position).onSelected(position, count);
        if (pagerIndicator != null) {
            pagerIndicator.onPageSelected(position);
        }
        if (!followTouch) {
            scrollToIndex(position, smoothScroll);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (pagerIndicator != null) {
            pagerIndicator.onPageScrollStateChanged(state);
        }
    }

    /** The title view of tab index; null outside the tabs. */
    public IPagerTitleView getPagerTitleView(int index) {
        return index >= 0 && index < titleViews.size() ? titleViews.get(index) : null;
    }
}
