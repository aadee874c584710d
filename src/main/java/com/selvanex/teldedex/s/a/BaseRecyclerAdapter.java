/*
 * A generic RecyclerView adapter that subclasses fill per item. onCreateViewHolder inflates the
 * single layout set through setLayoutId into an ItemViewHolder. onBindViewHolder casts back to
 * that holder, attaches the click listener, then delegates to fillItemView. The holder caches
 * child lookups so repeated binds avoid findViewById. setLayoutId must be called before the first
 * holder is created.
 */
package com.selvanex.teldedex.s.a;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter {
    /**
     * May be null, in which case getItemCount reports 0 and nothing binds.
     */
    public List<T> mItemInfoList;
    private OnItemClickListener2 itemClickListener;
    /**
     * Defaults to 0 until setLayoutId runs. It is shared by every view type.
     */
    private int layoutId;
    private Context mContext;
    private int lastPosition = -1;

    public BaseRecyclerAdapter(Context context, List<T> itemInfoList) {
        this.mContext = context;
        this.mItemInfoList = itemInfoList;
    }

    public void setLayoutId(int layoutId) {
        this.layoutId = layoutId;
    }

    public ItemViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.mContext).inflate(layoutId, null);
        if (view != null) {
            return new ItemViewHolder(view);
        }
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    /**
     * Each click reports the position captured at this bind, not a live adapter position.
     */
    public void bindItem(ItemViewHolder viewHolder, final int position) {
        View itemView = viewHolder.getConvertView();
        // With no listener, no click handler is attached here.
        if (itemClickListener != null) {
            if (itemView != null) {
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        itemClickListener.onItemClick(v, position);
                    }
                });
            }
        }
        // Runs after click wiring, so a subclass can replace the click handler in fillItemView.
        fillItemView(viewHolder, position);
    }


    public abstract void fillItemView(ItemViewHolder viewHolder, int position);

    @Override
    public int getItemCount() {

        return mItemInfoList != null ? mItemInfoList.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because inflateViewHolder builds every holder as an ItemViewHolder. A
        // subclass overriding it must keep that type.
        bindItem((ItemViewHolder) holder, position);
    }

    public interface OnItemClickListener2 {
        void onItemClick(View v, int position);
    }


    public static class ItemViewHolder extends RecyclerView.ViewHolder {

        View convertView;

        private SparseArray<View> viewCache = new SparseArray<View>();

        public ItemViewHolder(View itemView) {
            super(itemView);
            this.convertView = itemView;
        }

        /**
         * A miss caches null, and SparseArray.get returns null for it too. An id absent from the
         * layout is therefore searched again on every call.
         */
        public View findView(int viewId) {
            View view = this.viewCache.get(viewId);
            if (view == null) {
                view = this.convertView.findViewById(viewId);
                this.viewCache.put(viewId, view);
            }
            return view;
        }

        public View getConvertView() {
            return convertView;
        }
    }
}
