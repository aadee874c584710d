package com.selvanex.teldedex.app.ui.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter with an optional header row before the items and an optional footer row after
 * them. Subclasses create and bind the three kinds of rows; item clicks go to the listener.
 *
 * @param <T> the type of the list's items
 */
public abstract class BaseListAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int TYPE_HEADER = 1;
    public static final int TYPE_ITEM = 2;
    public static final int TYPE_FOOTER = 3;

    /** Told the list index of a clicked item. */
    public interface ItemClickListener {
        void onItemClick(int position);
    }

    protected ItemClickListener mListener;
    private final List<T> dataList = new ArrayList<>();

    public abstract boolean isSupportHeaderItem();

    public abstract boolean isSupportFooterItem();

    public abstract RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent, int viewType);

    public abstract RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parent, int viewType);

    public abstract RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int headPos);

    public abstract void onBindFooterViewHolder(RecyclerView.ViewHolder holder, int footPos);

    /** Binds the item at the list index position. */
    public abstract void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position);

    public void setItemListener(ItemClickListener listener) {
        this.mListener = listener;
    }

    /** Shows a copy of the list. */
    public void setDataList(List<T> list) {
        dataList.clear();
        if (list != null) {
            dataList.addAll(list);
        }
        notifyDataSetChanged();
    }

    public List<T> getDataList() {
        return dataList;
    }

    public int getListItemCount() {
        return dataList.size();
    }

    /**
     * The item at a position: a list index, or an adapter position (header counted) when
     * isAdapterPosition is true. Null when out of range.
     */
    public T getListItem(int position, boolean isAdapterPosition) {
        int index = isAdapterPosition && isSupportHeaderItem() ? position - 1 : position;
        return index >= 0 && index < dataList.size() ? dataList.get(index) : null;
    }

    @Override
    public int getItemViewType(int position) {
        if (isSupportHeaderItem() && position == 0) {
            return TYPE_HEADER;
        }
        if (isSupportFooterItem() && position == getItemCount() - 1) {
            return TYPE_FOOTER;
        }
        return TYPE_ITEM;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            return onCreateHeaderViewHolder(parent, viewType);
        }
        if (viewType == TYPE_FOOTER) {
            return onCreateFooterViewHolder(parent, viewType);
        }
        return onCreateItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        if (viewType == TYPE_HEADER) {
            onBindHeaderViewHolder(holder, position);
        } else if (viewType == TYPE_FOOTER) {
            onBindFooterViewHolder(holder, position - dataList.size() - (isSupportHeaderItem() ? 1 : 0));
        } else {
            onBindItemViewHolder(holder, isSupportHeaderItem() ? position - 1 : position);
        }
    }

    @Override
    public int getItemCount() {
        return dataList.size() + (isSupportHeaderItem() ? 1 : 0) + (isSupportFooterItem() ? 1 : 0);
    }
}
