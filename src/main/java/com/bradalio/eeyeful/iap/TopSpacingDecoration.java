/*
 * Gives every RecyclerView row except the first a 16dp top offset, spacing the rows without a gap
 * above the list.
 */
package com.bradalio.eeyeful.iap;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import unnamed.AppContext;

public final class TopSpacingDecoration extends RecyclerView.ItemDecoration {
    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        // Position 0 and NO_POSITION (-1, e.g. a removed view) keep a zero offset.
        if (recyclerView.getChildAdapterPosition(view) > 0) {
            rect.top = AppContext.INSTANCE.dpToPx(16.0f);
        }
    }
}
