/*
 * Linear layout manager that catches an IndexOutOfBoundsException thrown during child layout, so
 * the RecyclerView keeps running, and hands the exception to an optional listener.
 */
package com.selvanex.teldedex.common.recycleviewutil;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class WrapLinearLayoutManager extends LinearLayoutManager {

    private WrapLinearLayoutManager.LayoutErrorListener errorListener;

    public interface LayoutErrorListener {
        void onLayoutError(IndexOutOfBoundsException e);
    }

    public WrapLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Swallows the inconsistency crash and only reports it to the listener
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            // With no listener set, the exception is dropped silently and the layout pass ends
            // wherever the superclass stopped.
            if (this.errorListener != null) {
                this.errorListener.onLayoutError(e);
            }
        }
    }
}
