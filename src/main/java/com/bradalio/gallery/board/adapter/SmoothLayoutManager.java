/*
 * Linear layout manager whose smooth scrolls run through a PixelSpeedScroller, so they move at
 * that class's fixed per-inch speed instead of the library default.
 */
package com.bradalio.gallery.board.adapter;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class SmoothLayoutManager extends LinearLayoutManager {

    public SmoothLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        // A new scroller is built for each call and aimed at position; startSmoothScroll stops any
        // smooth scroll that is already running before it starts this one.
        PixelSpeedScroller linearSmoothScroller =
                new PixelSpeedScroller(this, recyclerView.getContext());

        linearSmoothScroller.setTargetPosition(position);

        startSmoothScroll(linearSmoothScroller);

    }
}
