/*
 * Shrinks ViewPager pages vertically about their own centre by their distance from the current
 * page, down to the given scale factor.
 */
package com.selvanex.teldedex.templatex.ui.adapter;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class ScalePageTransformer implements ViewPager.PageTransformer {
    private float scale;
    private int cachedWidth, cachedHeight;

    public ScalePageTransformer(float scale) {
        this.scale = scale;
    }

    @Override
    public final void transformPage(View page, float position) {
        // A page not yet laid out reports 0, so the last nonzero size is reused for the pivot.
        int pageWidth = page.getWidth() != 0 ? page.getWidth() : cachedWidth;
        cachedWidth = pageWidth;
        page.setPivotX(pageWidth / 2);

        int pageHeight = page.getHeight() != 0 ? page.getHeight() : cachedHeight;
        cachedHeight = pageHeight;
        page.setPivotY(pageHeight / 2);

        // With scale 0.88, position 0.5 gives 1 - 0.5 × 0.12 = 0.94, and beyond ±1 the height
        // stays at 0.88; width is never scaled.
        if (position == 0) {
            page.setScaleY(1);
        } else if ((position >= -1) && (position <= 1)) {
            page.setScaleY(1 - Math.abs(position) * (1 - scale));
        } else {
            page.setScaleY(scale);
        }
    }
}
