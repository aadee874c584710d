/*
 * Spaces grid items according to the item before each one. getItemOffsets asks whether that
 * previous position ends a row, lies in the last row, or is a lone last item, then picks one of
 * four rectangles built from 10dp. Each predicate takes a zero-based position, the span count and
 * an item count. It branches on GridLayoutManager versus StaggeredGridLayoutManager and, for
 * staggered grids, on orientation; any other manager makes it return false.
 */
package com.selvanex.teldedex.component.videofetcher.view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.selvanex.teldedex.component.videofetcher.utils.DimensionUtils;

public class GridEdgeItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * A plain grid or a vertical staggered grid ends a row where (position + 1) is a multiple of
     * the span count: with 3 spans, positions 2, 5 and 8. A horizontal staggered grid instead
     * matches the trailing partial group, positions at or past count - count % spanCount; with 7
     * items and 3 spans, that is position 6.
     */
    private boolean isRowEnd(RecyclerView parent, int childPosition, int spanCount, int childCount) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager){
            if ((childPosition + 1) % spanCount == 0) {
                return true;
            }else {
                return false;
            }
        }else if (layoutManager instanceof StaggeredGridLayoutManager) {
            int orientation = ((StaggeredGridLayoutManager) layoutManager).getOrientation();
            if (orientation == StaggeredGridLayoutManager.VERTICAL){
                if ((childPosition + 1) % spanCount == 0) {
                    return true;
                }else {
                    return false;
                }
            }else{
                if (childPosition >= childCount - childCount % spanCount) {
                    return true;
                }else {
                    return false;
                }
            }
        }
        return false;
    }

    /**
     * True only for the final position when it sits alone. In a plain grid the last line must hold
     * exactly one item (count % spanCount == 1); in a vertical staggered grid the position must
     * start a row. Horizontal staggered grids and a span count of 1 give false.
     */
    private boolean isOrphanLastItem(RecyclerView parent, int childPosition, int spanCount, int childCount) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager){
            int remainderCount = childCount % spanCount;
            int lineCount = childCount / spanCount;
            lineCount = remainderCount == 0 ? lineCount : lineCount + 1;
            if (lineCount != (childPosition / spanCount) + 1){//Not the last line
                return false;
            }else{//Last line
                if (remainderCount == 1){//The last line holds a single item
                    if (childPosition == childCount - 1){
                        return true;
                    }else {
                        return false;
                    }
                }else{
                    return false;
                }
            }
        }else if (layoutManager instanceof StaggeredGridLayoutManager) {
            int orientation = ((StaggeredGridLayoutManager) layoutManager).getOrientation();
            if (orientation == StaggeredGridLayoutManager.VERTICAL){
                if ((childPosition + 1) % spanCount == 1){//First span
                    if (childPosition == childCount - 1){//The last data item
                        return true;
                    }else {
                        return false;
                    }
                }else{
                    return false;
                }
            }else{
                return false;
            }
        }
        return false;
    }

    /**
     * Returns -1 when the manager is neither grid type.
     */
    private int getSpanCount(RecyclerView parent){
        int spanCount = -1;
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager){
            spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
        }else if (layoutManager instanceof StaggeredGridLayoutManager) {
            spanCount = ((StaggeredGridLayoutManager) layoutManager).getSpanCount();
        }
        return spanCount;
    }

    /**
     * After the count check, a plain grid needs the position's line, position / spanCount + 1, to
     * equal ceil(count / spanCount). Staggered grids reuse the two row-end tests with the
     * orientations swapped.
     */
    public boolean isInLastRow(RecyclerView parent, int childPosition, int spanCount, int childCount) {

        //Only a position at or past the last adapter entry can match
        if (childPosition + 1 < childCount){
            return false;
        }
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager){
            int lineCount = childCount / spanCount;
            lineCount = childCount % spanCount == 0 ? lineCount : lineCount + 1;
            if (lineCount != (childPosition / spanCount) + 1){//Not the last line
                return false;
            }else{//Last line
                return true;
            }
        }else if (layoutManager instanceof StaggeredGridLayoutManager) {
            int orientation = ((StaggeredGridLayoutManager) layoutManager).getOrientation();
            if (orientation == StaggeredGridLayoutManager.VERTICAL){
                if (childPosition >= childCount - childCount % spanCount) {
                    return true;
                }else {
                    return false;
                }
            }else{
                if ((childPosition+1) % spanCount == 0){
                    return true;
                }else {
                    return false;
                }
            }
        }
        return false;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        int childPosition = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
        int spanCount = getSpanCount(parent);
        int childCount = parent.getAdapter().getItemCount();
        // The padding is recomputed from dp on every call, so it follows the view's display
        // density.
        int itemPadding = DimensionUtils.dpToPx(view.getContext(), 10);

        // Every test looks at childPosition - 1. Take 5 items and 3 spans: item 4 follows item 3,
        // which is not in the last-row match and does not end a row. Counting 4 items leaves item
        // 3 alone on the last line, so the third branch gives item 4 10dp left, top and bottom and
        // 5dp right.
        if(childPosition != 0 && isInLastRow(parent, childPosition - 1, spanCount, childCount) &&
            !isOrphanLastItem(parent, childPosition - 1, spanCount, childCount)) {
            outRect.set(itemPadding, itemPadding, 0, itemPadding);
        } else if (childPosition != 0 && isRowEnd(parent, childPosition - 1, spanCount, childCount)){
            // A view whose predecessor ends a row gets half padding on the left, full padding on
            // top and right, and none below; with 3 spans, that is positions 3, 6 and 9.
            outRect.set(itemPadding / 2, itemPadding, itemPadding, 0);
        } else if (isOrphanLastItem(parent, childPosition - 1, spanCount, childCount - 1)){
            outRect.set(itemPadding, itemPadding, itemPadding / 2, itemPadding);
        } else{
            // Position 0 and any view that matches no earlier branch get 10dp left and top, 5dp
            // right and nothing below.
            outRect.set(itemPadding, itemPadding, itemPadding / 2, 0);
        }
    }
}
