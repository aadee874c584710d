/*
 * Draws a two-segment tab control bound to a ViewPager with two pages. The constructor builds both
 * tabs. A tap restyles the pair and, once setupWithViewPager has stored the pager, moves the pager
 * to that page. setupWithViewPager selects the current page, widens both tabs to fit the longer
 * title, copies the titles in and keeps the selection in step with page changes.
 */
package com.selvanex.teldedex.explorer.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.selvanex.teldedex.utils.DimenUtils;
import com.selvanex.teldedex.xyui.RoundedTextView;

public class TopTabLayout extends LinearLayout {

    /**
     * Minimum width of each tab in pixels, computed once when the class loads; both tabs always
     * get the same width.
     */
    private static final int tabWidth = DimenUtils.dpToPx(76);
    private static final int textPadding = DimenUtils.dpToPx(5);
    private ViewPager pager;

    private RoundedTextView firstTab;
    private RoundedTextView secondTab;

    /**
     * Static accessor used by the tab click listeners; it returns null until setupWithViewPager
     * runs, so earlier taps only change the styling.
     */
    public static ViewPager getPager(com.selvanex.teldedex.explorer.ui.TopTabLayout topTabLayout) {
        return topTabLayout.pager;
    }

    private void initTabs() {
        firstTab = createTab();
        firstTab.setCornerRadius(DimenUtils.dpToPx(4), 0, 0, DimenUtils.dpToPx(4));
        secondTab = createTab();
        secondTab.setCornerRadius(0, DimenUtils.dpToPx(4), DimenUtils.dpToPx(4), 0);

        LayoutParams params1 = new LayoutParams(tabWidth, DimenUtils.dpToPx(29));
        addView(firstTab, params1);

        LayoutParams params2 = new LayoutParams(tabWidth, DimenUtils.dpToPx(29));
        addView(secondTab, params2);

        firstTab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setTabSelected(0);
                if (getPager(com.selvanex.teldedex.explorer.ui.TopTabLayout.this) != null) {
                    getPager(com.selvanex.teldedex.explorer.ui.TopTabLayout.this).setCurrentItem(0);
                }
            }
        });
        secondTab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setTabSelected(1);
                if (getPager(com.selvanex.teldedex.explorer.ui.TopTabLayout.this) != null) {
                    getPager(com.selvanex.teldedex.explorer.ui.TopTabLayout.this).setCurrentItem(1);
                }
            }
        });
    }

    public TopTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initTabs();
    }

    private RoundedTextView createTab() {
        RoundedTextView textView = new RoundedTextView(getContext());
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView.setStrokeColor(Color.WHITE);
        textView.setStrokeWidth(DimenUtils.dpToPx(1));
        textView.setGravity(Gravity.CENTER);
        return textView;
    }

    private void setFocusTab(RoundedTextView textView) {
        textView.setTextColor(Color.BLACK);
        textView.setSolidColor(Color.WHITE);
    }

    private void setUnFocusTab(RoundedTextView textView) {
        textView.setTextColor(Color.WHITE);
        textView.setSolidColor(Color.TRANSPARENT);
    }

    /**
     * Positions other than 0 and 1 leave both tabs as they are; before the first call neither tab
     * has focus or unfocus colors.
     */
    public void setTabSelected(int position) {
        switch (position) {
            case 0: {
                setFocusTab(firstTab);
                setUnFocusTab(secondTab);
            } break;
            case 1: {
                setFocusTab(secondTab);
                setUnFocusTab(firstTab);
            } break;
            default: break;
        }
    }


    //设置 viewPager
    public void setupWithViewPager(ViewPager viewPager) {
        // The styling follows the pager's current item at once, even when the adapter check below
        // fails.
        setTabSelected(viewPager.getCurrentItem());

        this.pager = viewPager;
        PagerAdapter adapter = viewPager.getAdapter();
        // Titles and widths are applied only when the adapter has exactly two pages and both
        // titles are non-null; otherwise the tabs keep their minimum width and get no text.
        if (adapter != null && adapter.getCount() == 2) {
            CharSequence title1 = adapter.getPageTitle(0);
            CharSequence title2 = adapter.getPageTitle(1);
            if (title1 != null && title2 != null) {
                Paint paint = firstTab.getPaint();
                float l1 = paint.measureText(title1.toString()) + textPadding;
                float l2 = paint.measureText(title2.toString()) + textPadding;
                // Example: if tabWidth is 152 and textPadding 10, titles measuring 80 and 160px
                // give l1 90 and l2 170, so both tabs become 170px wide. Titles of 80 and 100px
                // leave l at 152 and the widths untouched.
                float l = Math.max(Math.max(l1, tabWidth), l2);
                if (l > tabWidth) {
                    int tabW = (int) l;
                    ((LayoutParams) firstTab.getLayoutParams()).width = tabW;
                    firstTab.requestLayout();
                    ((LayoutParams) secondTab.getLayoutParams()).width = tabW;
                    secondTab.requestLayout();
                }
                firstTab.setText(title1);
                secondTab.setText(title2);
            }
        }

        // A new listener is added on every call, so swiping pages also updates the tab styling.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (position < 0 || position >= 2) {
                    return;
                }
                setTabSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
}
