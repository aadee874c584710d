/*
 * Smooth scroller with a fixed per-pixel speed, created by SmoothLayoutManager for each smooth
 * scroll.
 */
package com.bradalio.gallery.board.adapter;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearSmoothScroller;

public class PixelSpeedScroller extends LinearSmoothScroller {
    public final SmoothLayoutManager manager;

    public PixelSpeedScroller(SmoothLayoutManager manager, Context context) {
        super(context);
        this.manager = manager;
    }

    @Override
    public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        // Milliseconds per pixel for 150 ms per inch: at 480 dpi that is 0.3125 ms, so 1000 px
        // take about 313 ms.
        return  150f / displayMetrics.densityDpi;
    }

}
