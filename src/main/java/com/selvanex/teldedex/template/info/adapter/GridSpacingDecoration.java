/*
 * Sets the insets of each cell in a GridLayoutManager grid so cells get even gaps. An item that
 * spans the full width gets no side insets and half the spacing on top. Every other item gets left
 * and right insets from its column, and the full spacing on top. The column is the adapter
 * position modulo the span count; when countSpansBefore is set, it is the number of earlier
 * single-span items modulo the span count instead. The reverse flag mirrors how the left and right
 * insets are split.
 */
package com.selvanex.teldedex.template.info.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    private int spacing;
    private int spanCount;
    private boolean reverse = false;
    private boolean countSpansBefore = false;

    public GridSpacingDecoration(int spanCount, int spacing, boolean reverse, boolean countSpansBefore) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.reverse = reverse;
        this.countSpansBefore = countSpansBefore;
    }

    // Counts the preceding items that occupy a single span.
    private int getSpanOffsetCount(GridLayoutManager gridLayoutManager, int i) {
        int count = 0;
        for (int position = i - 1; position >= 0; position--) {
            if (gridLayoutManager != null && gridLayoutManager.getSpanSizeLookup() != null && gridLayoutManager.getSpanSizeLookup().getSpanSize(position) == 1) {
                count++;
            }
        }
        return count;
    }

    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        int childAdapterPosition = recyclerView.getChildAdapterPosition(view);
        // The cast needs a GridLayoutManager or no manager at all; any other manager fails the
        // cast.
        GridLayoutManager gridLayoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
        // Without a manager or lookup, every item counts as one span.
        int spanSize = (gridLayoutManager == null || gridLayoutManager.getSpanSizeLookup() == null) ? 1 : gridLayoutManager.getSpanSizeLookup().getSpanSize(childAdapterPosition);
        int i = this.spanCount;
        if (spanSize == i) {
            rect.left = 0;
            rect.right = 0;
            rect.top = this.spacing / 2;
        } else {
            int column = (childAdapterPosition <= 0 || !this.countSpansBefore) ? childAdapterPosition % i : getSpanOffsetCount(gridLayoutManager, childAdapterPosition) % this.spanCount;
            int spacing = this.spacing;
            if (this.reverse) {
                // With spanCount 3 and spacing 30, columns 0, 1 and 2 get left/right insets of
                // 30/10, 20/20 and 10/30.
                rect.left = spacing - ((column * spacing) / this.spanCount);
                rect.right = ((column + 1) * spacing) / this.spanCount;
            } else {
                // With spanCount 3 and spacing 30, columns 0, 1 and 2 get left/right insets of
                // 0/20, 10/10 and 20/0. Neighbouring cells end up 30 apart and the outer edges are
                // flush.
                rect.left = (column * spacing) / this.spanCount;
                rect.right = spacing - (((column + 1) * spacing) / this.spanCount);
            }
            rect.top = spacing;
        }
        // Rows are separated only by top insets.
        rect.bottom = 0;
    }
}
