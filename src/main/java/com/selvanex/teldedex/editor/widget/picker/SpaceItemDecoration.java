/*
 * Gives every RecyclerView item the same offset on all four sides, so adjacent items end up
 * separated by twice the value.
 */
package com.selvanex.teldedex.editor.widget.picker;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private int spacing;

    /**
     * Offsets are pixel values, so the spacing is taken in pixels.
     */
    public SpaceItemDecoration(int i) {
        this.spacing = i;
    }

    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        int i = this.spacing;
        rect.left = i;
        rect.right = i;
        rect.bottom = i;
        rect.top = i;
    }
}
