package com.selvanex.teldedex.editorx.widget.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.selvanex.teldedex.utils.ClickGuard;

/**
 * Leading spacing for each item, larger for the first one; mirrored in RTL
 */

public class EdgeSpacingItemDecoration extends RecyclerView.ItemDecoration {
    private int edgeSpacing;//Item spacing, the first item gets 2.5 times this

    public EdgeSpacingItemDecoration(int spacingInPixels) {
        this.edgeSpacing = spacingInPixels;
    }


    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        boolean isRtl = ClickGuard.isRtl();
        int position = parent.getChildAdapterPosition(view);
        if (isRtl) {
            // Only the leading side is set, so the last item gets no trailing gap. The first
            // item's width is truncated: spacing 6 gives 15 and 5 gives 12.
            outRect.right = (position == 0) ? (int) (2.5 * edgeSpacing) : edgeSpacing;
        } else {
            outRect.left = (position == 0) ? (int) (2.5 * edgeSpacing) : edgeSpacing;
        }
    }
}
