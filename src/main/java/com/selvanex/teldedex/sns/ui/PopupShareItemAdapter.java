package com.selvanex.teldedex.sns.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.selvanex.teldedex.app.ui.adapter.BaseListAdapter;
import com.selvanex.teldedex.router.sns.MyResolveInfo;

import unnamed.LayoutIds2;

/**
 * One page of the video share popup: each app as icon and label, itemWidth wide; a tap tells the
 * item listener its position on the page.
 */
class PopupShareItemAdapter extends BaseListAdapter<MyResolveInfo> {
    private final int itemWidth;

    PopupShareItemAdapter(int itemWidth) {
        this.itemWidth = itemWidth;
    }

    @Override
    public boolean isSupportHeaderItem() {
        return false;
    }

    @Override
    public boolean isSupportFooterItem() {
        return false;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        ShareViewHolder holder = new ShareViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(LayoutIds2.snsViewShareListItem, parent, false));
        if (itemWidth > 0) {
            holder.icon.getLayoutParams().width = itemWidth;
        }
        return holder;
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int headPos) {
    }

    @Override
    public void onBindFooterViewHolder(RecyclerView.ViewHolder holder, int footPos) {
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, final int position) {
        MyResolveInfo info = mDataList.get(position);
        ShareViewHolder shareHolder = (ShareViewHolder) holder;
        shareHolder.icon.setImageDrawable(info.icon);
        shareHolder.label.setText(info.label);
        holder.itemView.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onItemClick(position);
            }
        });
    }
}
