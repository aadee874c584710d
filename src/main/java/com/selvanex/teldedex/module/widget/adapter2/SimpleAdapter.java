package com.selvanex.teldedex.module.widget.adapter2;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import unnamed.ViewIds;

/**
 * As a click listener, this reads the item position from the tag bindViewHolder sets on the item
 * view.
 */
public abstract class SimpleAdapter<T> extends BaseAdapter2<T, ViewHolder> implements View.OnClickListener {
    @Override
    public ViewHolder newViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindViewHolder((ViewHolder) viewHolder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public SimpleAdapter(Context context, int layoutId, List<T> items) {
        super(context, layoutId, items);
    }

    public ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(this.mContext, parent, this.layoutId);
    }

    @Override
    public int getItemCount() {
        List<T> list = this.items;
        // Covers a list reassigned to null after construction.
        return list == null ? 0 : super.getItemCount();
    }

    @Override
    public void onClick(View v) {
        // The clicked view must carry the position tag; an untagged view unboxes null and throws.
        handleClick(v, (Integer) v.getTag(ViewIds.recyclerAdapterPositionId));
    }

    @Override
    public void convert(ViewHolder viewHolder, int position) {
        // A position past the list end binds a null item instead of throwing.
        bindItem(viewHolder, position, position < this.items.size() ? this.items.get(position) : null);
    }

    @Override
    public void bindViewHolder(ViewHolder viewHolder, final int position) {
        super.bindViewHolder(viewHolder, position);
        if (viewHolder != null && viewHolder.itemView != null) {
            // Tagged after the base bind so onClick can read the position.
            viewHolder.itemView.setTag(ViewIds.recyclerAdapterPositionId, Integer.valueOf(position));
        }
    }

    public void handleClick(View view, int position) {
    }

    public void bindItem(ViewHolder viewHolder, int position, T item) {
    }
}
