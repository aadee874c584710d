/*
 * Provides a RecyclerView adapter base that also implements Filterable, plus a nested
 * ItemSpaceDecoration that spaces items evenly. On each getItemOffsets call the decoration reads
 * the parent's layout manager, picks grid or linear arithmetic by its type and orientation, and
 * writes the result into outRect. Between calls it keeps only the spacing values fixed at
 * construction.
 */
package com.selvanex.teldedex.editorx.board.effect.ui;

import android.graphics.Rect;
import android.view.View;
import android.widget.Filterable;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * 可过滤的Recycler的adapter
 */
public abstract class FilterableRecyclerAdapter<T, E extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<E> implements
        Filterable {

    /**
     * spacing is the gap between neighbouring items and edgeSpacing the gap at the outer edges;
     * both are written straight into outRect as pixels.
     */
    public static class ItemSpaceDecoration extends RecyclerView.ItemDecoration {

        private int spacing;
        private int edgeSpacing;
        /**
         * Stays 0 unless the three-argument constructor sets it, so the two-argument form adds
         * nothing above the first row.
         */
        private int topOffset = 0;

        public ItemSpaceDecoration(int spacing, int edgeSpacing) {
            super();
            this.spacing = spacing;
            this.edgeSpacing = edgeSpacing;
        }

        public ItemSpaceDecoration(int spacing, int edgeSpacing, int topOffset) {
            super();
            this.spacing = spacing;
            this.edgeSpacing = edgeSpacing;
            this.topOffset = topOffset;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

            RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
            int pos = parent.getChildAdapterPosition(view);
            int totalItems = parent.getAdapter().getItemCount();

            if (layoutManager != null) {
                // GridLayoutManager extends LinearLayoutManager, so this test must come first or
                // grids would get the linear offsets.
                if (layoutManager instanceof GridLayoutManager) {
                    GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
                    int orientation = gridLayoutManager.getOrientation();
                    int spanCount = gridLayoutManager.getSpanCount();
                    computeGridOffsets(orientation, spanCount, outRect, pos, totalItems);
                } else if (layoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                    int orientation = linearLayoutManager.getOrientation();
                    computeLinearOffsets(orientation, outRect, pos, totalItems);
                } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                    StaggeredGridLayoutManager staggeredGridLayoutManager =
                            (StaggeredGridLayoutManager) layoutManager;
                    int orientation = staggeredGridLayoutManager.getOrientation();
                    int spanCount = staggeredGridLayoutManager.getSpanCount();
                    // Staggered grids reuse the grid arithmetic with their own span count,
                    // treating each item as one span.
                    computeGridOffsets(orientation, spanCount, outRect, pos, totalItems);
                }
            }
        }

        private void computeGridOffsets(int orientation, int spanCount, Rect outRect, int pos,
                                        int totalItems) {
            // Each item's share of the total horizontal (or vertical) gap: spanCount 3, spacing
            // 10, edgeSpacing 0 gives (0 + 20) / 3 = 6.667; with edgeSpacing 5 it gives (10 + 20)
            // / 3 = 10.
            float itemSpace = (2.0f * edgeSpacing + spacing * (spanCount - 1)) / spanCount;
            // Assumes one span per item, so pos 7 with spanCount 3 lands at leftPos 1 (position
            // across the span) and topPos 2 (line index).
            int leftPos = pos % spanCount;
            int topPos = pos / spanCount;
            float bottom = 0, top = 0, left = 0, right = 0;
            if (orientation == LinearLayoutManager.VERTICAL) {
                bottom = spacing;
                if (edgeSpacing == 0) {
                    // With the 6.667 share, columns 0, 1, 2 get left 0, 3.333, 6.667 and right
                    // 6.667, 3.333, 0, so every inner gap adds up to 10 and the outer edges stay
                    // flush.
                    left = itemSpace * leftPos / (spanCount - 1);
                    right = itemSpace - left;
                    // Only true for the last row, whether it is full or partly filled.
                    if ((totalItems - 1) / spanCount == topPos) {
                        bottom = 0;
                    }
                } else {
                    // Only the first row gets topOffset; because of the else-if, a grid with a
                    // single row keeps its bottom spacing.
                    if (pos < spanCount) {
                        top = topOffset;
                    } else if ((totalItems - 1) / spanCount == topPos) {
                        bottom = 0;
                    }
                    // With edgeSpacing 5 and share 10, the term in parentheses is 0, so every
                    // column gets left 5 and right 5, giving 10 between columns and 5 at each
                    // edge.
                    left = edgeSpacing + (spanCount == 1 ? 0 : (itemSpace - 2 * edgeSpacing) * leftPos
                            / (spanCount - 1));
                    right = itemSpace - left;
                }
            } else {
                // Horizontal grids mirror the vertical case: spacing goes on the right and leftPos
                // drives the top and bottom split.
                right = spacing;
                if (edgeSpacing == 0) {
                    top = itemSpace * leftPos / (spanCount - 1);
                    bottom = itemSpace - top;
                    if (totalItems / spanCount == topPos) {
                        right = 0;
                    }
                } else {
                    // Only the first column gets edgeSpacing on its left side.
                    if (pos < spanCount) {
                        left = edgeSpacing;
                    } else if (totalItems / spanCount == topPos) {
                        right = edgeSpacing;
                    }
                    top = edgeSpacing + (itemSpace - 2 * edgeSpacing) * leftPos
                            / (spanCount - 1);
                    bottom = itemSpace - top;
                }
            }
            // The cast truncates, so a share of 6.667 becomes 6 pixels.
            outRect.set((int) left, (int) top, (int) right, (int) bottom);
        }

        /**
         * Gives the first item edgeSpacing on its leading side, the last item edgeSpacing on its
         * trailing side and every other item spacing after it.
         */
        private void computeLinearOffsets(int orientation, Rect outRect, int pos, int totalItems) {
            if (orientation == LinearLayoutManager.HORIZONTAL) {
                // A list with one item takes this branch, so its trailing gap is spacing, not
                // edgeSpacing.
                if (pos == 0) {
                    outRect.set(edgeSpacing, 0, spacing, 0);
                } else {
                    outRect
                            .set(0, 0, pos == totalItems - 1 ? edgeSpacing : spacing, 0);
                }
            } else if (pos == 0) {
                outRect.set(0, edgeSpacing, 0, spacing);
            } else {
                outRect.set(0, 0, 0, pos == totalItems - 1 ? edgeSpacing : spacing);
            }
        }
    }

}
