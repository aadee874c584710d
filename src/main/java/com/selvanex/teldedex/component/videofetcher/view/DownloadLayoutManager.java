/*
 * A linear layout manager for download lists that prints runtime exceptions from child layout
 * instead of crashing, and turns off predictive item animations.
 */
package com.selvanex.teldedex.component.videofetcher.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class DownloadLayoutManager extends LinearLayoutManager {
    public DownloadLayoutManager(Context context) {
        super(context);
    }

    public DownloadLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Index errors are caught first, then any other RuntimeException; both are printed and
        // swallowed, so the layout pass returns normally.
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returning false makes RecyclerView skip the pre-layout pass that predictive animations need.
     */
    @Override
    public boolean supportsPredictiveItemAnimations() {
        return false;
    }
}
