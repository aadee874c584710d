/*
 * A horizontal list that keeps a MagicIndicator in step with its scrolling. The constructor fixes
 * a horizontal LinearLayoutManager, a 6 dp leading-edge decoration and a shared touch listener.
 * After bindIndicator, scroll events ask the optional PagerScrollListener for the current group
 * index and push it through setIndicatorPosition, which acts only when the navigator is a
 * CommonNavigator2 whose index differs. setCurrentPosition drives the other direction: it selects
 * a group and scrolls a child to the start edge.
 */
package com.selvanex.teldedex.editorx.widget.magic;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selvanex.teldedex.editorx.widget.decoration.EdgeSpacingItemDecoration;
import com.selvanex.teldedex.supertimeline.util.DensityUtil;
import com.selvanex.teldedex.xyui.magicindicator.MagicIndicator;
import com.selvanex.teldedex.xyui.magicindicator.CommonNavigator2;
import com.selvanex.teldedex.xyui.magicindicator.IPagerNavigator;

public class MagicRecyclerView extends RecyclerView {
    /**
     * Stays null until bindIndicator runs, and setIndicatorPosition does nothing while it is null.
     */
    private MagicIndicator indicator;
    /**
     * Optional. While it is null, scrolling forwards state changes to the indicator but never
     * changes its position.
     */
    private PagerScrollListener scrollListener;
    private static final String TAG = "MagicRecyclerView";

    public MagicRecyclerView(Context context) {
        this(context, null);
    }

    public MagicRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MagicRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        setLayoutManager(layoutManager);
        // Gives each item 6 dp of leading space and the first item 2.5 times that, mirrored in
        // RTL.
        addItemDecoration(new EdgeSpacingItemDecoration(DensityUtil.dpToPx(context, 6.0F)));
        setOnTouchListener(MagicTouchListener.INSTANCE);
    }

    public void bindIndicator(MagicIndicator indicator) {
        this.indicator = indicator;
        MagicRecyclerView recycler = this;
        this.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // -1 means no index is known, and in that case the indicator's position is left
                // unchanged.
                int index = -1;
                if (getScrollListener(recycler) != null) {
                    index = getScrollListener(recycler).getCurrentIndex();
                    getScrollListener(recycler).syncPage();
                }
                if (index != -1) {
                    syncIndicatorPosition(recycler, index);
                }
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Every state change is forwarded to the indicator, but the position is resynced
                // only once scrolling settles to idle.
                indicator.onPageScrollStateChanged(newState);
                if (newState == SCROLL_STATE_IDLE) {
                    int index = -1;
                    if (getScrollListener(recycler) != null) {
                        index = getScrollListener(recycler).getCurrentIndex();
                    }
                    if (index != -1) {
                        syncIndicatorPosition(recycler, index);
                    }
                }
            }
        });
    }

    private static boolean consumeTouch(View v, MotionEvent event) {
        return false;
    }

    /**
     * Re-selects only when the index actually changes, so repeated onScrolled calls with the same
     * index do nothing. Selecting and then reporting a zero offset lands the indicator exactly on
     * the page. Example: navigator at 2, position 3 gives onPageSelected(3) and onPageScrolled(3,
     * 0, 0), while position 2 gives nothing.
     */
    private void setIndicatorPosition(int position) {
        if (indicator != null) {
            IPagerNavigator navigator = indicator.getNavigator();
            if (navigator instanceof CommonNavigator2) {
                CommonNavigator2 commonNavigator2 = (CommonNavigator2) navigator;
                if (commonNavigator2.getCurrentIndex() != position) {
                    indicator.onPageSelected(position);
                    indicator.onPageScrolled(position, 0.0F, 0);
                }
            }
        }
    }

    /**
     * Example: (1, 5) selects group 1 and puts item 5 at the list start; (1, -1) only selects
     * group 1. The cast below relies on the LinearLayoutManager set in the constructor.
     */
    public void setCurrentPosition(int groupIndex, int childIndex) {
        Log.d(TAG, "setCurrentPosition groupIndex=" + groupIndex + ",childIndex=" + childIndex);
        setIndicatorPosition(groupIndex);
        if (childIndex == -1) return;
        if (getLayoutManager() == null) return;
        ((LinearLayoutManager) getLayoutManager()).scrollToPositionWithOffset(childIndex, 0);
    }

    public void setPagerScrollListener(PagerScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    public static PagerScrollListener getScrollListener(MagicRecyclerView magicRecyclerView){
        return magicRecyclerView.scrollListener;
    }

    /**
     * Always returns false through consumeTouch, which under View.OnTouchListener's contract
     * leaves the event unconsumed.
     */
    public static boolean handleTouch(View v, MotionEvent event){
        return consumeTouch(v,event);
    }

    public static void syncIndicatorPosition(MagicRecyclerView magicRecyclerView, int index){
        magicRecyclerView.setIndicatorPosition(index);
    }

    /**
     * getCurrentIndex returns the group index to show, or -1 for none. syncPage is called on every
     * scroll step, after the index is read.
     */
    public interface PagerScrollListener {
        void syncPage();

        int getCurrentIndex();
    }
}
