/*
 * A linear layout manager built with a null context, whose measure pass only calls the superclass;
 * the protected constructor limits creation to this package and its subclasses.
 */
package com.selvanex.teldedex.component.videofetcher.view;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class DialogLayoutmanager extends LinearLayoutManager {
    protected DialogLayoutmanager() {
        super(null);
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        super.onMeasure(recycler, state, widthSpec, heightSpec);
    }
}
