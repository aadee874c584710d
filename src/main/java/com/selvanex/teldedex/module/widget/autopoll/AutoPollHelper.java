package com.selvanex.teldedex.module.widget.autopoll;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Makes an auto-scrolling list loop: once it cannot scroll further in the direction it is moving,
 * it jumps back to the other end.
 */
public class AutoPollHelper {

    private final RecyclerView.OnScrollListener loopListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
            if (adapter == null || adapter.getItemCount() == 0) {
                return;
            }
            if (dx > 0 && !recyclerView.canScrollHorizontally(1)) {
                recyclerView.scrollToPosition(0);
            } else if (dx < 0 && !recyclerView.canScrollHorizontally(-1)) {
                recyclerView.scrollToPosition(adapter.getItemCount() - 1);
            }
        }
    };

    public void attach(RecyclerView recyclerView) {
        recyclerView.removeOnScrollListener(loopListener);
        recyclerView.addOnScrollListener(loopListener);
    }
}
