/*
 * View holder that caches child views by resource id, so repeated binds skip searching the item
 * view's hierarchy.
 */
package com.selvanex.teldedex.common.recycleviewutil;

import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class BaseHolder extends RecyclerView.ViewHolder {
    private final SparseArray<View> viewCache;

    public BaseHolder(View view) {
        super(view);
        this.viewCache = new SparseArray<>();
    }

    public <T extends View> T findViewById(int resId) {
        T t = (T) this.viewCache.get(resId);
        // A miss searches itemView and stores the result; a stored null reads back as a miss.
        if (t == null) {
            T t2 = (T) this.itemView.findViewById(resId);
            this.viewCache.put(resId, t2);
            return t2;
        }
        return t;
    }
}
