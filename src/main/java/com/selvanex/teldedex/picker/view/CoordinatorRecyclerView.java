package com.selvanex.teldedex.picker.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A picker list inside the host's scrolling root: while a root is set, the list's scrolls are
 * offered to it as nested scrolls first (so a collapsing header moves before the list).
 */
public class CoordinatorRecyclerView extends RecyclerView {
    private View coordinatorRoot;

    public CoordinatorRecyclerView(Context context) {
        super(context);
    }

    public CoordinatorRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCoordinatorListener(View root) {
        this.coordinatorRoot = root;
        setNestedScrollingEnabled(root != null);
    }
}
