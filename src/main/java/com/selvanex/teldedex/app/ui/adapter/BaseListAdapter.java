package com.selvanex.teldedex.app.ui.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView adapter over a list of items, with an optional header row before them and an
 * optional footer row after them. Subclasses create and bind the three kinds of rows.
 */
public abstract class BaseListAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_HEADER = -1;
    private static final int TYPE_FOOTER = -2;
    private static final int TYPE_ITEM = 0;

    /** Receives taps on item rows, by item position. */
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

    public abstract void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position);

    public void setItemListener(ItemClickListener listener) {
        this.mListener = listener;
    }

    /** Replaces the items; the caller notifies the change. */
    public void setDataList(List<T> list) {
        dataList.clear();
        if (list != null) {
            dataList.addAll(list);
        }
    }

    public List<T> getDataList() {
        return dataList;
    }

    /**
     * The item at position, or null when out of range. With adapterPosition true the position is
     * an adapter position, which counts the header row.
     */
    public T getListItem(int position, boolean adapterPosition) {
        int index = adapterPosition && isSupportHeaderItem() ? position - 1 : position;
        return index >= 0 && index < dataList.size() ? dataList.get(index) : null;
    }

    private int headerCount() {
        return isSupportHeaderItem() ? 1 : 0;
    }

    @Override
    public int getItemCount() {
        return headerCount() + dataList.size() + (isSupportFooterItem() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (position < headerCount()) {
            return TYPE_HEADER;
        }
        if (position >= headerCount() + dataList.size()) {
            return TYPE_FOOTER;
        }
        return TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            return onCreateHeaderViewHolder(parent, viewType);
        }
        if (viewType == TYPE_FOOTER) {
            return onCreateFooterViewHolder(parent, viewType);
        }
        return onCreateItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int type = getItemViewType(position);
        if (type == TYPE_HEADER) {
            onBindHeaderViewHolder(holder, position);
        } else if (type == TYPE_FOOTER) {
            onBindFooterViewHolder(holder, position - headerCount() - dataList.size());
        } else {
            onBindItemViewHolder(holder, position - headerCount());
        }
    }
}
