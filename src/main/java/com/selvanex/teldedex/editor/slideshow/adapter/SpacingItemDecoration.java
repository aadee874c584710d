/*
 * Adds a gap on each item's leading edge in a RecyclerView: left normally, right when
 * ClickGuard.isRtl() reports right-to-left. The first item gets 1.5 times the spacing and every
 * other item gets the plain spacing; e.g. spacing 10 gives 15 then 10.
 */
package com.selvanex.teldedex.editor.slideshow.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.selvanex.teldedex.utils.ClickGuard;

public class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    private int spacing;

    public SpacingItemDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent,RecyclerView.State state) {
        // Add space between items
        if (ClickGuard.isRtl()){
            if(parent.getChildAdapterPosition(view) == 0) {
                // The int cast truncates, so spacing 5 gives 7. Only the leading side is set, so
                // the last item gets no trailing gap.
                outRect.right = (int)(spacing*1.5);
            } else {
                outRect.right = spacing;
            }
        }else{
            if(parent.getChildAdapterPosition(view) == 0) {
                outRect.left = (int)(spacing*1.5);
            } else {
                outRect.left = spacing;
            }
        }
    }
}
