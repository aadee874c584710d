/*
 * Gives the filter list smooth scrolls that align the target item with the start of the list,
 * using one SnapScroller for every request.
 */
package com.selvanex.teldedex.editorx.board.filter.sub;

import static com.selvanex.teldedex.editorx.board.filter.sub.FilterNormalSubView.getFilterList;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

class SnapLinearLayoutManager extends LinearLayoutManager {
    LinearSmoothScroller scroller;
    final FilterNormalSubView view;

    public SnapLinearLayoutManager(FilterNormalSubView view, Context context, int orientation,
        boolean reverseLayout) {
        super(context, orientation, reverseLayout);
        this.view = view;
        // getFilterList must already return the list, so initFilterList assigns filterList before
        // constructing this manager.
        scroller = new SnapScroller(this, getFilterList(view).getContext());
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state,
        int position) {
        // The same scroller instance is retargeted for each call.
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }


}
