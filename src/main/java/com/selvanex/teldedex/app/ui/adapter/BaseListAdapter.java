package com.selvanex.teldedex.app.ui.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter with an optional header and footer around its items. Subclasses create and bind
 * the three kinds of rows; item positions given to them count from the first item.
 */
public abstract class BaseListAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_HEADER = 1;
    private static final int TYPE_ITEM = 2;
    private static final int TYPE_FOOTER = 3;

    protected List<T> mDataList = new ArrayList<>();
    protected ItemClickListener mListener;

    /** Told the item position of a tapped item. */
    public interface ItemClickListener {
        void onItemClick(int position);
    }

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

    /** Replaces the items; null empties the list. */
    public void setDataList(List<T> dataList) {
        mDataList = dataList != null ? new ArrayList<>(dataList) : new ArrayList<T>();
    }

    public List<T> getDataList() {
        return mDataList;
    }

    /**
     * The item at a position, counted from the first item, or with withHeader from the top row
     * (the header included); null outside the items.
     */
    public T getListItem(int position, boolean withHeader) {
        int index = withHeader && isSupportHeaderItem() ? position - 1 : position;
        if (index < 0 || index >= mDataList.size()) {
            return null;
        }
        return mDataList.get(index);
    }

    private int headerCount() {
        return isSupportHeaderItem() ? 1 : 0;
    }

    @Override
    public int getItemCount() {
        return headerCount() + mDataList.size() + (isSupportFooterItem() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (position < headerCount()) {
            return TYPE_HEADER;
        }
        if (position >= headerCount() + mDataList.size()) {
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
            onBindFooterViewHolder(holder, position - headerCount() - mDataList.size());
        } else {
            onBindItemViewHolder(holder, position - headerCount());
        }
    }
}
