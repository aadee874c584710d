/*
 * Sets up a two-column font grid on a given RecyclerView with horizontal padding, fixed cell
 * spacing and a FontListAdapter. A scroll listener tracks each fully visible font with
 * TemplateShowTracker, but only when the visible range changes. setData replaces the adapter's
 * data, and the scroll listener reads that data, so tracking always follows the latest list. The
 * static accessors let the anonymous decoration and listener reach the controller's view, adapter
 * and spacing.
 */
package com.selvanex.teldedex.templatex.ui.controller;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.selvanex.teldedex.utils.DimenUtils;
import com.selvanex.teldedex.templatex.g.TemplateShowTracker;
import com.selvanex.teldedex.templatex.ui.adapter.FontListAdapter;
import com.selvanex.teldedex.templatex.ui.model.TemplateDisplayItem;

import java.util.List;

public class FontListController {
    /**
     * With 9dp list padding and 6dp on each side of a cell, the outer edges get 15dp (9 + 6) and
     * the gap between the two columns is 12dp (6 + 6).
     */
    private static final int bottomSpace = DimenUtils.dpToPx(12);
    private static final int sideSpace = DimenUtils.dpToPx(6);
    private static final int PADDING_HOR = DimenUtils.dpToPx(9);

    private RecyclerView recyclerView;
    private FontListAdapter fontAdapter;

    public FontListController(
            @NonNull RecyclerView listView
    ) {
        this.recyclerView = listView;
        listView.setPadding(PADDING_HOR, 0, PADDING_HOR, 0);
        listView.setLayoutManager(new GridLayoutManager(listView.getContext(), 2));
        listView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                outRect.right = getSideSpace();
                outRect.left = getSideSpace();
                outRect.bottom = getBottomSpace();
            }
        });
        fontAdapter = new FontListAdapter();
        listView.setAdapter(fontAdapter);

        listView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // MIN_VALUE never equals a position the manager returns, -1 included, so the first
            // call always reports.
            private int firstVisible = Integer.MIN_VALUE, lastVisible = Integer.MIN_VALUE;

            // Reports every fully visible font whenever the visible range changes.
            private void reportVisibleItems() {
                // Returns early when there is no adapter or no data yet, so nothing is tracked.
                if (getAdapter(FontListController.this) == null ||
                        getAdapter(FontListController.this).getData() == null) {
                    return;
                }
                // GridLayoutManager extends LinearLayoutManager, so this cast holds for the grid
                // set in the constructor.
                LinearLayoutManager manager = (LinearLayoutManager) FontListController.this.recyclerView.getLayoutManager();
                int first = manager.findFirstCompletelyVisibleItemPosition();
                int last = manager.findLastCompletelyVisibleItemPosition();
                // Repeated scroll events over the same range report nothing.
                if (firstVisible == first && lastVisible == last) {
                    return;
                }
                firstVisible = first;
                lastVisible = last;
                for (int i = first; i <= last; i++) {
                    // Skips -1, which means no fully visible item, and positions outside the
                    // adapter's data.
                    if (i < 0 || i >= getAdapter(FontListController.this).getData().size()) {
                        continue;
                    }
                    TemplateDisplayItem item = (TemplateDisplayItem) getAdapter(FontListController.this).getData().get(i);
                    TemplateShowTracker.getInstance().trackTtidShow(item.tempCode, item.tempGroupCode, TemplateShowTracker.MaterialKind.font);
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                reportVisibleItems();
            }
        });
    }

    public void addItemClickListener(
            OnItemClickListener listener
    ) {
        // The click listener works as a touch listener, and each call adds another one, so calling
        // this twice delivers every click to both listeners.
        recyclerView.addOnItemTouchListener(listener);
    }

    public static RecyclerView getRecyclerView(
            FontListController controller
    ) {
        return controller.recyclerView;
    }

    public static FontListAdapter getAdapter(
            FontListController controller
    ) {
        return controller.fontAdapter;
    }

    public static int getBottomSpace() {
        return bottomSpace;
    }

    public static int getSideSpace() {
        return sideSpace;
    }

    public void setData(List<TemplateDisplayItem> list) {
        // Replaces the adapter's data. The scroll listener reads this data, so later exposure
        // reports use the new list.
        fontAdapter.setNewData(list);
    }
}
