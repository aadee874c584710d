/*
 * Adds vertical spacing to grid items: items judged to be on an edge row get 10dp above and below,
 * and other items get 10dp below only. No item gets horizontal offsets. The edge test branches on
 * the layout manager type and, for staggered grids, on orientation, and the adapter count is
 * reread for every item.
 */
package com.selvanex.teldedex.component.videofetcher.view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.selvanex.teldedex.component.videofetcher.utils.DimensionUtils;

/**
 * RecyclerView grids frame decorator
 */
public class GridItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * In a plain grid the edge is the last line: position / spanCount + 1 must equal ceil(count /
     * spanCount), so with 7 items and 3 spans only position 6 qualifies. A vertical staggered grid
     * uses the first row instead, a horizontal one uses positions where (position + 1) is a
     * multiple of the span count, and other managers never match.
     */
    private boolean isEdgeItem(RecyclerView parent, int childPosition, int spanCount, int childCount) {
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
                if (childPosition < spanCount){//The first line
                    return true;
                }else{
                    return false;
                }
            }else{
                if ((childPosition + 1) % spanCount == 0){
                    return true;
                }else{
                    return false;
                }
            }
        }
        return false;
    }

    /**
     * Yields -1 for managers that are neither grid type; isEdgeItem then returns false before it
     * uses this value.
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

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        int childPosition = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
        int spanCount = getSpanCount(parent);
        int childCount = parent.getAdapter().getItemCount();
        // Recomputed from dp on every call, so it follows the view's display density.
        int itemPadding = DimensionUtils.dpToPx(view.getContext(), 10);

        if (isEdgeItem(parent, childPosition, spanCount, childCount)) {
            //The border item has margin
            outRect.set(0, itemPadding, 0, itemPadding);
        } else {
            //The content item has bottom margin
            outRect.set(0, 0, 0, itemPadding);
        }
    }
}
