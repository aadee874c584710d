package com.selvanex.teldedex.common.recycleviewutil;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of EffectItem rows of mixed kinds: each row's layout is its view type, and binding is
 * left to the row.
 */
public class CustomRecyclerViewAdapter extends RecyclerView.Adapter<BaseHolder> {
    private List<EffectItem> items;

    public CustomRecyclerViewAdapter() {
        this(null);
    }

    public CustomRecyclerViewAdapter(List<EffectItem> items) {
        this.items = items != null ? new ArrayList<>(items) : new ArrayList<EffectItem>();
    }

    /** Shows a copy of the list. */
    public void setData(List<? extends EffectItem> list) {
        this.items = list != null ? new ArrayList<EffectItem>(list) : new ArrayList<EffectItem>();
        notifyDataSetChanged();
    }

    /** Shows the list itself, so later changes to it show after a notify. */
    @SuppressWarnings("unchecked")
    public void setDataSameRef(List<? extends EffectItem> list) {
        this.items = list != null ? (List<EffectItem>) list : new ArrayList<EffectItem>();
        notifyDataSetChanged();
    }

    public EffectItem getItem(int position) {
        return position >= 0 && position < items.size() ? items.get(position) : null;
    }

    @Override
    public int getItemViewType(int position) {
        EffectItem item = getItem(position);
        return item != null ? item.getLayoutId() : 0;
    }

    @NonNull
    @Override
    public BaseHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        return new BaseHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseHolder holder, int position) {
        EffectItem item = getItem(position);
        if (item != null) {
            item.onBindView(holder, position);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
