/*
 * Wraps a RecyclerView supplied later with an empty-state layout inflated at construction, and
 * switches between the two so that only one is shown.
 */
package com.selvanex.teldedex.editorx.board.effect.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import unnamed.LayoutIds2;
import unnamed.ViewIds;

public class RecyclerContainerLayout extends RelativeLayout {

    private RelativeLayout emptyLayout;

    private RecyclerView recyclerView;

    public RecyclerContainerLayout(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        // Inflating with attachToRoot true returns this container, so the empty layout is looked
        // up among its own children.
        View rootView = LayoutInflater.from(context).inflate(LayoutIds2.editorxEffectLayoutLatest, this, true);
        emptyLayout = rootView.findViewById(ViewIds.layoutEmpty);
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        // Each call adds the given view as a child, while the field keeps only the latest one.
        addView(recyclerView);
    }


    public void setRlvShow(boolean isVisible) {
        // Works before setRecyclerView as well: with no list set, only the empty layout is
        // toggled.
        if (isVisible) {
            if (recyclerView != null) {
                recyclerView.setVisibility(VISIBLE);
            }
            emptyLayout.setVisibility(GONE);
        } else {
            if (null != recyclerView) {
                recyclerView.setVisibility(GONE);
            }
            emptyLayout.setVisibility(VISIBLE);
        }
    }

}
