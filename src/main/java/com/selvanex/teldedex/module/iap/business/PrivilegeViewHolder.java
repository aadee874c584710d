/*
 * Holds a privilege cell's root view and memoizes child lookups by id in a SparseArray, so
 * rebinding a recycled cell skips repeated findViewById calls.
 */
package com.selvanex.teldedex.module.iap.business;

import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class PrivilegeViewHolder extends RecyclerView.ViewHolder {
    private SparseArray<View> views;
    View convertView;

    public PrivilegeViewHolder(View view) {
        super(view);
        this.views = new SparseArray<>();
        this.convertView = view;
    }

    // Looks up a child view once and caches it by id.
    public View findView(int i) {
        View view = this.views.get(i);
        if (view == null) {
            view = this.convertView.findViewById(i);
            // A missing id stores null, which counts as absent on the next call, so it is searched
            // again.
            this.views.put(i, view);
        }
        return view;
    }
}
