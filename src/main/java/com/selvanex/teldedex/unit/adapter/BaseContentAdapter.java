package com.selvanex.teldedex.unit.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selvanex.teldedex.unit.model.BaseItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a list of BaseItem, each with the view holder class it names. View types are the
 * positions of those classes in a registry filled as items arrive.
 */
public class BaseContentAdapter extends RecyclerView.Adapter<BaseContentVH> {
    private final Context context;
    private final List<BaseItem> items = new ArrayList<>();
    private final List<Class<? extends BaseContentVH>> viewHolderClasses = new ArrayList<>();
    private BaseContentVH.ItemCallback itemCallback;

    public BaseContentAdapter(Context context) {
        this.context = context;
    }

    public void setItemCallback(BaseContentVH.ItemCallback itemCallback) {
        this.itemCallback = itemCallback;
    }

    /**
     * Replaces the items, or adds them after the current ones when append is true.
     */
    public void setItems(List<BaseItem> list, boolean append) {
        if (!append) {
            items.clear();
        }
        if (list != null) {
            items.addAll(list);
        }
        notifyDataSetChanged();
    }

    public BaseItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getItemViewType(int position) {
        Class<? extends BaseContentVH> holderClass = items.get(position).getViewHolderClass();
        int type = viewHolderClasses.indexOf(holderClass);
        if (type < 0) {
            viewHolderClasses.add(holderClass);
            type = viewHolderClasses.size() - 1;
        }
        return type;
    }

    @NonNull
    @Override
    public BaseContentVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Class<? extends BaseContentVH> holderClass = viewHolderClasses.get(viewType);
        try {
            return holderClass.getConstructor(Context.class, ViewGroup.class).newInstance(context, parent);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + holderClass.getName(), e);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull BaseContentVH holder, int position) {
        holder.setItemCallback(itemCallback);
        holder.bindView(position, items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
