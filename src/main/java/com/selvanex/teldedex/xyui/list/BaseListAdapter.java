/*
 * Keeps a RecyclerView adapter's items in a private list and turns list replacements into
 * item-level change notifications. updateData copies the new list. The first fill, or a fill after
 * an empty list, refreshes everything. Otherwise DiffUtil compares the old and new lists through
 * DataDiffCallback, matching items by their integer key and leaving content comparison to the
 * subclass.
 */
package com.selvanex.teldedex.xyui.list;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseListAdapter<T extends ListItem, VH extends BaseViewHolder> extends RecyclerView.Adapter<VH> {
    private List<? extends T> dataList;

    public final class DataDiffCallback extends DiffUtil.Callback {
        private List<? extends T> newList;

        final BaseListAdapter adapter;
        public DataDiffCallback(List<? extends T> list) {
            Intrinsics.checkNotNullParameter(list, "list");
            this.adapter = BaseListAdapter.this;
            this.newList = list;
        }

        /**
         * Returns null for a missing list or an index past its end rather than throwing.
         */
        private final T getOldItem(int i) {
            if (this.adapter.getDataList() == null) {
                return null;
            }
            List access = this.adapter.getDataList();
            Intrinsics.checkNotNull((Object) access);
            if (i >= access.size()) {
                return null;
            }
            List access2 = this.adapter.getDataList();
            Intrinsics.checkNotNull((Object) access2);
            return (T) access2.get(i);
        }

        private final T getNewItem(int i) {
            if (i >= this.newList.size()) {
                return null;
            }
            return this.newList.get(i);
        }

        @Override
        public boolean areContentsTheSame(int i, int i2) {
            return this.adapter.isContentSame(getOldItem(i), getNewItem(i2));
        }

        @Override
        public boolean areItemsTheSame(int i, int i2) {
            return this.adapter.isItemSame(getOldItem(i), getNewItem(i2));
        }

        @Override
        public int getNewListSize() {
            return this.newList.size();
        }

        @Override
        public int getOldListSize() {
            if (this.adapter.getDataList() == null) {
                return 0;
            }
            List access = this.adapter.getDataList();
            Intrinsics.checkNotNull((Object) access);
            return access.size();
        }
    }

    /**
     * DiffUtil asks this only for pairs that isItemSame matched; returning false makes the row
     * rebind.
     */
    public abstract boolean isContentSame(T t, T t2);

    /**
     * Two items are the same when their keys match or both are null. Items never given a key all
     * have -1, so they count as the same item. For old keys [1, 2] and new keys [2, 3], item 2 is
     * kept, 1 is removed and 3 is inserted.
     */
    public final boolean isItemSame(T t, T t2) {
        return Intrinsics.areEqual((Object) (t != null ? Integer.valueOf(t.getItemKey()) : null), (Object) (t2 != null ? Integer.valueOf(t2.getItemKey()) : null));
    }

    public final void updateData(List<? extends T> list) {
        Intrinsics.checkNotNullParameter(list, "list");
        // Without previous data there is nothing to diff against, so refresh everything
        if (this.dataList == null) {
            this.dataList = new ArrayList(list);
            notifyDataSetChanged();
            return;
        }
        List<? extends T> list2 = this.dataList;
        Intrinsics.checkNotNull((Object) list2);
        if (list2.isEmpty()) {
            this.dataList = new ArrayList(list);
            notifyDataSetChanged();
            return;
        }
        // The diff runs synchronously on the calling thread and reads the old list through
        // getDataList, so it must happen before dataList is replaced below.
        DiffUtil.DiffResult calculateDiff = DiffUtil.calculateDiff(new DataDiffCallback(list));
        Intrinsics.checkNotNullExpressionValue(calculateDiff, "DiffUtil.calculateDiff(diffCallback)");
        // A copy is stored, so later changes to the caller's list do not reach the adapter
        // unnoticed.
        this.dataList = new ArrayList(list);
        calculateDiff.dispatchUpdatesTo(this);
    }

    public final List<T> getDataList() {
        return (List<T>) this.dataList;
    }

    @Override
    public int getItemCount() {
        if (this.dataList == null) {
            return 0;
        }
        List<? extends T> list = this.dataList;
        Intrinsics.checkNotNull((Object) list);
        return list.size();
    }

    /**
     * Stores the given list itself, without copying it, and sends no notification.
     */
    public final void setDataList(List<? extends T> list) {
        this.dataList = list;
    }

    /**
     * Returns null for a negative or out-of-range index, or when no data has been set.
     */
    public T getItem(int i) {
        List<? extends T> list = this.dataList;
        if (list == null) {
            return null;
        }
        if (i < 0) {
            return null;
        }
        Intrinsics.checkNotNull((Object) list);
        if (i >= list.size()) {
            return null;
        }
        List<? extends T> list2 = this.dataList;
        Intrinsics.checkNotNull((Object) list2);
        return list2.get(i);
    }
}
