/*
 * Gives extra space at the two ends of a horizontal list: the first item gets twice the spacing on
 * its leading edge, the last item gets it on its trailing edge, and items in between get no
 * offset. In right-to-left layouts the left and right edges are swapped.
 */
package com.selvanex.teldedex.editor.preview.fragment.theme.picker.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.selvanex.teldedex.utils.ClickGuard;

public class SpacingDecoration extends RecyclerView.ItemDecoration {
    private int spacing;

    public SpacingDecoration(int i) {
        this.spacing = i;
    }

    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        // With no adapter attached, no offsets are set and the item gets no space.
        if (adapter != null) {
            // Extra space before the first and after the last item, mirrored for right-to-left layouts.
            if (ClickGuard.isRtlLayout()) {
                if (recyclerView.getChildAdapterPosition(view) == 0) {
                    // For example, spacing 8 gives the first item a gap of 16 on its right in
                    // right-to-left layouts.
                    rect.right = this.spacing * 2;
                } else if (recyclerView.getChildAdapterPosition(view) != adapter.getItemCount() - 1) {
                    return;
                } else {
                    rect.left = this.spacing * 2;
                    return;
                }
            } else if (recyclerView.getChildAdapterPosition(view) == 0) {
                rect.left = this.spacing * 2;
            } else if (recyclerView.getChildAdapterPosition(view) != adapter.getItemCount() - 1) {
                return;
            } else {
                rect.right = this.spacing * 2;
            }
        }
    }
}
