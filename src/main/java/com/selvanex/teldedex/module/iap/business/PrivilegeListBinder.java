/*
 * Inflates one of two ViewStub layouts for a privilege list and wires it to a two-row horizontal
 * grid. The choice depends on an enter counter kept in preferences. bindOrInflate returns the
 * existing adapter when the recycler is already inflated. Otherwise, while the stored count is
 * below 3, it inflates the first stub and increments the count; after that it inflates the second
 * stub, which gets extra top padding instead. The grid adapter reorders items so that each page
 * reads row by row.
 */
package com.selvanex.teldedex.module.iap.business;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selvanex.teldedex.module.util.DisplayUtils;
import com.selvanex.teldedex.module.iap.business.bbbb.a.PrivilegeItem;
import com.selvanex.teldedex.common.PreferenceStore;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppStringIds;

class PrivilegeListBinder {
    private static int getEnterTimes() {
        return PreferenceStore.getInstance().getInt("user_enter_times", 0);
    }

    private static void saveEnterTimes(int i) {
        PreferenceStore.getInstance().setInt("user_enter_times", i);
    }

    private static void setupRecycler(RecyclerView recyclerView, TextView textView) {
        recyclerView.setNestedScrollingEnabled(false);
        PrivilegeGridAdapter privilegeGridAdapter = new PrivilegeGridAdapter(recyclerView.getContext(), new ArrayList(0));
        // With 2 spans and orientation 0 (horizontal), the spans are rows and items fill the grid
        // column by column, top cell first.
        recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), 2, 0, false));
        recyclerView.setAdapter(privilegeGridAdapter);
        if (textView == null) {
            return;
        }
        // The description is set only when the text view id resolves to a view.
        textView.setText(AppStringIds.xiaoying_str_vip_main_desc);
    }

    /**
     * Returns null when the inflated view is not a ViewGroup or the id is not a RecyclerView. A
     * non-negative i3 is the current enter count; a negative one means the counter is no longer
     * tracked.
     */
    private static PrivilegeAdapter bindPrivilegeList(View view, int i, int i2, int i3) {
        if (view instanceof ViewGroup) {
            if (view.findViewById(i) instanceof RecyclerView) {
                RecyclerView recyclerView = (RecyclerView) view.findViewById(i);
                TextView textView = (TextView) view.findViewById(i2);
                if (i3 >= 0) {
                    // The count stops growing at 3, because bindOrInflate passes -1 from then on.
                    saveEnterTimes(i3 + 1);
                } else {
                    view.setPadding(0, DisplayUtils.dpIntToPx(30), 0, 0);
                }
                setupRecycler(recyclerView, textView);
                // The cast holds because setupRecycler has just installed a PrivilegeGridAdapter.
                return (PrivilegeAdapter) recyclerView.getAdapter();
            }
        }
        return null;
    }

    public static class PrivilegeGridAdapter extends PrivilegeAdapter {
        private RecyclerView recyclerView;

        public PrivilegeGridAdapter(Context context, List<PrivilegeItem> list) {
            super(context, list);
        }

        // Reorders items so each page of up to four columns reads row by row in the two-row horizontal grid.
        private void layoutPrivileges(List<PrivilegeItem> list) {
            // Worked example with 10 items: columns = 5 and pages = 2. Page 0 takes 4 columns as
            // [0,4,1,5,2,6,3,7]; after removeAll, [8,9] remain, and page 1 adds [8,9]. Reading
            // column by column, the top row of page 0 is 0,1,2,3.
            int i = 1;
            // recyclerView is set in onAttachedToRecyclerView, so setPrivileges must only be
            // called once the adapter is attached.
            if (this.recyclerView.getLayoutManager() instanceof GridLayoutManager) {
                i = ((GridLayoutManager) this.recyclerView.getLayoutManager()).getSpanCount();
            }
            // Only a 2-span grid is reordered; any other span count leaves the order unchanged.
            if (i != 2) {
                return;
            }
            int columns = (int) Math.ceil((double) list.size() / 2);
            int pages = (int) Math.ceil((double) columns / 4);
            ArrayList arrayList = new ArrayList();
            for (int i2 = 0; i2 < pages; i2++) {
                int i3 = columns - (i2 * 4);
                int i4 = 0;
                while (true) {
                    int min = Math.min(i3, 4);
                    if (i4 < min) {
                        // This guard handles odd counts. With 5 items, columns = 3, and at i4 = 2
                        // the index i5 = 5 is out of range, so the last column has only a top
                        // cell.
                        if (i4 < list.size()) {
                            arrayList.add(list.get(i4));
                        }
                        int i5 = i4 + min;
                        if (i5 < list.size()) {
                            arrayList.add(list.get(i5));
                        }
                        i4++;
                    } else {
                        // The placed items are removed, so the next page indexes from 0 again on
                        // the remaining items.
                        list.removeAll(arrayList);
                        break;
                    }
                }
            }
            // The caller's list is rewritten in place before super copies it into the adapter's
            // own list.
            list.clear();
            list.addAll(arrayList);
        }

        @Override
        public void setPrivileges(List<PrivilegeItem> list) {
            if (list == null) {
                // A null list becomes empty, which clears the grid.
                list = new ArrayList<>();
            }
            layoutPrivileges(list);
            super.setPrivileges(list);
        }

        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            super.onAttachedToRecyclerView(recyclerView);
            this.recyclerView = recyclerView;
        }
    }

    /**
     * i is the recycler id, i2 is the description text id, and i3 and i4 are the two stub ids,
     * chosen by the enter count.
     */
    public static PrivilegeAdapter bindOrInflate(View view, int i, int i2, int i3, int i4) {
        RecyclerView recyclerView = (RecyclerView) view.findViewById(i);
        // If the list is already inflated, its adapter is reused and the enter counter is left
        // unchanged.
        if (recyclerView != null) {
            return (PrivilegeAdapter) recyclerView.getAdapter();
        }
        int enterTimes = getEnterTimes();
        if (enterTimes < 3) {
            return bindPrivilegeList(((ViewStub) view.findViewById(i3)).inflate(), i, i2, enterTimes);
        }
        return bindPrivilegeList(((ViewStub) view.findViewById(i4)).inflate(), i, i2, -1);
    }
}
