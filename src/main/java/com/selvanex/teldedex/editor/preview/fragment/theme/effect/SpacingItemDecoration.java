/*
 * Adds three times the given spacing after the last adapter item only: on its right, or on its
 * left when ClickGuard reports right-to-left; other items keep zero offsets.
 */
package com.selvanex.teldedex.editor.preview.fragment.theme.effect;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.selvanex.teldedex.utils.ClickGuard;

public class SpacingItemDecoration extends RecyclerView.ItemDecoration {

    private int spacing;


    public SpacingItemDecoration(int space) {
        this.spacing = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        boolean rtl = ClickGuard.isRightToLeft();
        int position = parent.getChildAdapterPosition(view);

        // Holds the last index, not a count: with 10 items only position 9 matches, getting 36
        // when spacing is 12.
        int itemCount = parent.getAdapter().getItemCount() - 1;
        if (rtl) {
            if (position == itemCount) {
                outRect.left = spacing * 3;
            }
        } else {
            if (position == itemCount) {
                outRect.right = spacing * 3;
            }
        }
    }
}
