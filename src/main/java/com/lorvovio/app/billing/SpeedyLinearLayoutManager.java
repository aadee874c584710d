/*
 * A `LinearLayoutManager` whose `smoothScrollToPosition` uses a scroller with a fixed speed per
 * inch. Only the scroll timing differs from the base class; layout, orientation and reverse layout
 * are passed straight to `LinearLayoutManager`.
 */
package com.lorvovio.app.billing;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public final class SpeedyLinearLayoutManager extends LinearLayoutManager {
    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        Context context = recyclerView.getContext();
        RecyclerView.SmoothScroller smoothScroller = new LinearSmoothScroller(context) {
            // Fixed time per pixel, scaled by screen density
            @Override
            public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // Milliseconds per pixel equal 6050 divided by dpi, so one inch always takes about
                // 6050 ms. At 440 dpi that is 13.75 ms per pixel, so 100 px takes about 1.4 s.
                return 6050.0F / (float)displayMetrics.densityDpi;
            }

            @Override
            public PointF computeScrollVectorForPosition(int targetPosition) {
                // The direction comes from the superclass, which asks this layout manager for the
                // vector to `targetPosition`.
                return super.computeScrollVectorForPosition(targetPosition);
            }
        };
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }

    public SpeedyLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }
}
