/*
 * Replaces a GridLayoutManager's span size lookup with one that gives a full row to two view types
 * and passes every other position to the lookup it replaced.
 */
package com.bradalio.gallery.media.decoration.util;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class GridSpanHelper {

    // Items of the two given view types span the whole row; others keep the previous lookup's span
    public static void setFullSpanViewTypes(RecyclerView recyclerView, RecyclerView.Adapter<?> adapter,
                                            int firstFullSpanType, int secondFullSpanType) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Any other layout manager, or none, leaves the RecyclerView unchanged.
        if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            // Captured before replacement so the new lookup can delegate to it; repeated calls
            // chain, so types from earlier calls stay full span.
            GridLayoutManager.SpanSizeLookup spanSizeLookup = gridLayoutManager.getSpanSizeLookup();
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {

                @Override
                public int getSpanSize(int position) {
                    // With a span count of 3, a full-span position returns 3; others return the
                    // old lookup's size, or 1 if getSpanSizeLookup returned null.
                    return (adapter.getItemViewType(position) == firstFullSpanType || adapter.getItemViewType(position) == secondFullSpanType) ?
                            gridLayoutManager.getSpanCount() :
                            spanSizeLookup != null ? spanSizeLookup.getSpanSize(position) : 1;
                }
            });
        }
    }
}
