/*
 * Sets each grid item's offsets so columns are evenly spaced. The column is the adapter position
 * modulo spanCount, and left and right are swapped when ClickGuard.isRtl() is true. With
 * includeEdge, the outer edges also get a full spacing, every item gets bottom spacing and the
 * first row gets top spacing. Without it, only the inner gaps are split between neighbours, and
 * only rows after the first get top spacing.
 */
package com.selvanex.teldedex.picker.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.selvanex.teldedex.utils.ClickGuard;

public class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    private boolean includeEdge;
    private int spacing;
    private int spanCount;

    public GridSpacingDecoration(int spanCount, int spacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        int childAdapterPosition = recyclerView.getChildAdapterPosition(view);
        int column = childAdapterPosition % this.spanCount;
        if (this.includeEdge) {
            // left and right offsets are mirrored for right-to-left layouts
            if (ClickGuard.isRtl()) {
                rect.right = this.spacing - ((this.spacing * column) / this.spanCount);
                rect.left = ((column + 1) * this.spacing) / this.spanCount;
            } else {
                // With spacing 10 and spanCount 3, the integer division gives left/right of 10/3,
                // 7/6 and 4/10 for columns 0, 1 and 2, so each gap adds up to 10.
                rect.left = this.spacing - ((this.spacing * column) / this.spanCount);
                rect.right = ((column + 1) * this.spacing) / this.spanCount;
            }
            if (childAdapterPosition < this.spanCount) {
                rect.top = this.spacing;
            }
            rect.bottom = this.spacing;
            return;
        }
        if (ClickGuard.isRtl()) {
            rect.right = (this.spacing * column) / this.spanCount;
            rect.left = this.spacing - (((column + 1) * this.spacing) / this.spanCount);
        } else {
            // With spacing 10 and spanCount 3, left/right become 0/7, 3/4 and 6/0, so each inner
            // gap adds up to 10 and the outer edges stay flush.
            rect.left = (this.spacing * column) / this.spanCount;
            rect.right = this.spacing - (((column + 1) * this.spacing) / this.spanCount);
        }
        if (childAdapterPosition >= this.spanCount) {
            rect.top = this.spacing;
        }
    }
}
