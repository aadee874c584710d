package com.selvanex.teldedex.unit.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selvanex.teldedex.unit.model.BaseItem;

/**
 * View holder of BaseContentAdapter. Subclasses pass a data-binding layout and fill it in
 * bindView; BaseContentAdapter builds them through their (Context, ViewGroup) constructor.
 */
public abstract class BaseContentVH<DATA> extends RecyclerView.ViewHolder {

    /**
     * Receives clicks on the items of a BaseContentAdapter.
     */
    public interface ItemCallback {
        void onItemClick(int adapterIndex, BaseItem<?> item);

        void onItemClick(int adapterIndex, BaseItem<?> item, int subType);
    }

    protected final Context context;
    protected ItemCallback callback;
    private final ViewDataBinding itemBinding;

    public BaseContentVH(Context context, ViewGroup parent, int layoutId) {
        this(context, DataBindingUtil.inflate(LayoutInflater.from(context), layoutId, parent, false));
    }

    private BaseContentVH(Context context, ViewDataBinding binding) {
        super(binding.getRoot());
        this.context = context;
        this.itemBinding = binding;
    }

    public abstract void bindView(int adapterIndex, BaseItem<DATA> item);

    public ViewDataBinding getItemBinding() {
        return itemBinding;
    }

    public void setItemCallback(ItemCallback callback) {
        this.callback = callback;
    }
}
