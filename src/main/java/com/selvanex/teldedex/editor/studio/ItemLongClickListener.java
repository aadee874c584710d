/*
 * Long-press listener for a draft cell; it hands the bound draft and pressed view to DraftAdapter
 * and returns its result as the consumed flag.
 */
package com.selvanex.teldedex.editor.studio;

import android.view.View;

import com.selvanex.mobile.engine.project.db.entity.DBProject;

class ItemLongClickListener implements View.OnLongClickListener {
    private final DraftAdapter adapter;
    private final DBProject entity;

    public ItemLongClickListener(DraftAdapter adapter, DBProject entity) {
        this.adapter = adapter;
        this.entity = entity;
    }

    @Override
    public boolean onLongClick(View v) {
        return DraftAdapter.dispatchLongClick(adapter, entity, v);
    }
}
