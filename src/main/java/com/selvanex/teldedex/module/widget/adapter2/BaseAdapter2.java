package com.selvanex.teldedex.module.widget.adapter2;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * T is the item type and E the holder type; subclasses fill item views in convert.
 */
public abstract class BaseAdapter2<T, E extends ViewHolder> extends RecyclerView.Adapter {
    protected List<T> items;
    protected int layoutId;
    protected Context mContext;
    protected OnItemClickListener2 itemClickListener;
    protected OnItemLongClickListener itemLongClickListener;

    public interface OnItemClickListener2 {
        void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int position);
    }

    public interface OnItemLongClickListener {
        boolean onItemLongClick(View view, RecyclerView.ViewHolder viewHolder, int position);
    }

    public BaseAdapter2(Context context, int layoutId, List<T> items) {
        this.mContext = context;
        this.layoutId = layoutId;
        // A null list becomes an empty one, so getItemCount works right after construction.
        if (items == null) {
            items = new ArrayList<>();
        }
        this.items = items;
    }

    /**
     * Both click listeners are replaced on each bind and read the adapter's listener fields at
     * click time, so listeners set after binding still apply.
     */
    public void bindViewHolder(final E holder, final int position) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (BaseAdapter2.this.itemClickListener != null) {
                    BaseAdapter2.this.itemClickListener.onItemClick(v, holder, position);
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View v) {
                if (BaseAdapter2.this.itemLongClickListener != null) {
                    return BaseAdapter2.this.itemLongClickListener.onItemLongClick(v, holder, position);
                }
                // With no long-click listener the event is not consumed.
                return false;
            }
        });
        convert(holder, position);
    }

    public abstract void convert(E holder, int position);

    /**
     * The cast only holds when E is ViewHolder itself; adapters with another holder type override
     * this, as SimpleAdapter does.
     */
    public E newViewHolder(ViewGroup parent, int viewType) {
        return (E) new ViewHolder(this.mContext, parent, this.layoutId);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((E) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return newViewHolder(parent, viewType);
    }
}
