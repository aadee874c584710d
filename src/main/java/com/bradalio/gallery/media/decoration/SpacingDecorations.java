package com.bradalio.gallery.media.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Even gaps between the cells of a grid.
 */
public final class SpacingDecorations {
    private SpacingDecorations() {
    }

    public static class SpacingDecoration extends RecyclerView.ItemDecoration {
        private final int spacingDp;
        private final boolean includeEdge;

        SpacingDecoration(int spacingDp, boolean includeEdge) {
            this.spacingDp = spacingDp;
            this.includeEdge = includeEdge;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int spacing = Math.round(spacingDp * view.getResources().getDisplayMetrics().density);
            int position = parent.getChildAdapterPosition(view);
            RecyclerView.LayoutManager manager = parent.getLayoutManager();
            if (position < 0 || !(manager instanceof GridLayoutManager)) {
                outRect.set(spacing, spacing, spacing, spacing);
                return;
            }
            GridLayoutManager grid = (GridLayoutManager) manager;
            int spanCount = grid.getSpanCount();
            GridLayoutManager.SpanSizeLookup lookup = grid.getSpanSizeLookup();
            if (lookup.getSpanSize(position) == spanCount) {
                return;
            }
            int column = lookup.getSpanIndex(position, spanCount);
            if (includeEdge) {
                outRect.left = spacing - column * spacing / spanCount;
                outRect.right = (column + 1) * spacing / spanCount;
            } else {
                outRect.left = column * spacing / spanCount;
                outRect.right = spacing - (column + 1) * spacing / spanCount;
            }
            outRect.bottom = spacing;
        }
    }

    public static class SpacingDecorationBuilder {
        private final int spacingDp;
        private boolean includeEdge;

        public SpacingDecorationBuilder(int spacingDp) {
            this.spacingDp = spacingDp;
        }

        public SpacingDecorationBuilder setIncludeEdge(boolean includeEdge) {
            this.includeEdge = includeEdge;
            return this;
        }

        public SpacingDecoration build() {
            return new SpacingDecoration(spacingDp, includeEdge);
        }
    }
}
