package com.selvanex.teldedex.editor.effects.category;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selvanex.teldedex.common.recycleviewutil.CustomRecyclerViewAdapter;
import com.selvanex.teldedex.common.recycleviewutil.EffectItem;
import com.selvanex.mobile.engine.model.EffectDataModel;

import java.util.ArrayList;
import java.util.List;

import unnamed.LayoutIds2;
import unnamed.ViewIds;

/**
 * Horizontal strip of effect item views, one per effect model.
 */
public class EffectListView extends LinearLayout {
    private CustomRecyclerViewAdapter adapter;
    private List<EffectItem> items = new ArrayList();
    private RecyclerView recyclerView;

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(LayoutIds2.editorCollageTitleCategoryLayout, this,
                true);
        this.recyclerView = (RecyclerView) findViewById(ViewIds.videoEditorCollageCategoryRecycler);
        // The adapter starts without data until setData supplies items.
        this.adapter = new CustomRecyclerViewAdapter(null);
        this.recyclerView.setAdapter(this.adapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        // horizontal list
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        this.recyclerView.setLayoutManager(linearLayoutManager);
    }

    /**
     * Marks only item selectedIndex as selected. An index out of range deselects every item. The
     * cast holds because setData adds only EffectItemView instances.
     */
    public void setSelectedIndex(int selectedIndex) {
        for (int index = 0; index < this.items.size(); index++) {
            EffectItemView effectItemView = (EffectItemView) this.items.get(index);
            if (index == selectedIndex) {
                effectItemView.setItemSelected(true);
            } else {
                effectItemView.setItemSelected(false);
            }
        }
    }

    /**
     * A null list keeps the current items. Otherwise the items are rebuilt, and the same list
     * object is handed to the adapter each time. selectedIndex is passed to every item view.
     */
    public void setData(List<EffectDataModel> list, int selectedIndex) {
        if (list != null) {
            this.items.clear();
            for (EffectDataModel effectDataModel : list) {
                EffectItemView effectItemView = new EffectItemView(getContext(), effectDataModel, selectedIndex);
                this.items.add(effectItemView);
            }
            this.adapter.setData(this.items);
        }
    }

    public EffectListView(Context context) {
        super(context);
        initViews();
    }
}
