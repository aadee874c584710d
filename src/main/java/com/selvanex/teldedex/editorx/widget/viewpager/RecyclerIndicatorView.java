package com.selvanex.teldedex.editorx.widget.viewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A horizontal list of tabs above an EffectViewPager: the helper fills it from the adapter's tab
 * views and keeps the selected tab in view and coloured.
 */
public class RecyclerIndicatorView extends RecyclerView {

    private TabTransitionListener transitionListener;
    private int selectedPosition = -1;

    public RecyclerIndicatorView(Context context) {
        this(context, null);
    }

    public RecyclerIndicatorView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
    }

    public void setOnTransitionListener(TabTransitionListener listener) {
        transitionListener = listener;
        refreshTabs();
    }

    /** Selects the tab, scrolls it into view and colours the tabs. */
    public void setSelectedPosition(int position) {
        selectedPosition = position;
        if (position >= 0 && getAdapter() != null && position < getAdapter().getItemCount()) {
            smoothScrollToPosition(position);
        }
        refreshTabs();
    }

    /** Colours one bound tab for its distance from the selection. */
    void applyTransition(View tabView, int position) {
        tabView.setSelected(position == selectedPosition);
        if (transitionListener != null) {
            transitionListener.onTransition(tabView, position, position == selectedPosition ? 1f : 0f);
        }
    }

    private void refreshTabs() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int position = getChildAdapterPosition(child);
            if (position != NO_POSITION) {
                View tab = child instanceof TabFrame && ((TabFrame) child).getChildCount() > 0
                        ? ((TabFrame) child).getChildAt(0) : child;
                applyTransition(tab, position);
            }
        }
    }

    /** Holds one tab view of the adapter. */
    static class TabFrame extends android.widget.FrameLayout {
        TabFrame(Context context) {
            super(context);
        }
    }
}
