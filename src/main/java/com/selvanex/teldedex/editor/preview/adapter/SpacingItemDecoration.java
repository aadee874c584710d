/*
 * Gives the first item of a horizontal list a leading gap and the last item a trailing gap three
 * times as wide. The sides are flipped for right-to-left layouts, and middle items get no offset.
 */
package com.selvanex.teldedex.editor.preview.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.selvanex.teldedex.utils.ClickGuard;

/**
 * Adds padding to the edges of a horizontal RecyclerView adapter.
 */
public class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    private int spacing;

    public SpacingItemDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.Adapter adapter = parent.getAdapter();
        // Without an adapter there is no item count, so no offsets are set.
        if (adapter == null) return;

        if (ClickGuard.isRtl()) {
            // mirrored layout: left and right offsets are swapped
            if (parent.getChildAdapterPosition(view) == 0) {
                outRect.right = spacing;
            } else if (parent.getChildAdapterPosition(view) == adapter.getItemCount() - 1) {
                outRect.left = spacing * 3;
            }
        } else {
            // With spacing 10 and five items, item 0 gets left 10 and item 4 gets right 30. A
            // single item only matches the first branch.
            if (parent.getChildAdapterPosition(view) == 0) {
                outRect.left = spacing;
            } else if (parent.getChildAdapterPosition(view) == adapter.getItemCount() - 1) {
                outRect.right = spacing * 3;
            }
        }
    }
}
