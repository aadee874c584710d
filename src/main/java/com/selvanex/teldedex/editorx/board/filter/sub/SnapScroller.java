/*
 * Smooth scroller that snaps the target item to the start edge, on both axes.
 */
package com.selvanex.teldedex.editorx.board.filter.sub;

import android.content.Context;

import androidx.recyclerview.widget.LinearSmoothScroller;

class SnapScroller extends LinearSmoothScroller {
    final SnapLinearLayoutManager owner;
    public SnapScroller(SnapLinearLayoutManager snapLinearLayoutManager,Context context) {
        super(context);
        this.owner = snapLinearLayoutManager;
    }

    @Override
    public int getVerticalSnapPreference() {
        return SNAP_TO_START;
    }

    @Override
    public int getHorizontalSnapPreference() {
        return SNAP_TO_START;
    }
}
