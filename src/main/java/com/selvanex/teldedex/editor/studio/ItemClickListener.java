/*
 * Click listener for one draft cell; it keeps the position and draft captured at bind time and
 * passes them, with the tapped view, to DraftAdapter's item click handling.
 */
package com.selvanex.teldedex.editor.studio;

import android.view.View;

import com.selvanex.mobile.engine.project.db.entity.DBProject;

class ItemClickListener implements View.OnClickListener {
    private final DraftAdapter adapter;
    private final int position;
    private final DBProject entity;

    public ItemClickListener(DraftAdapter adapter, int position, DBProject entity) {
        this.adapter = adapter;
        this.position = position;
        this.entity = entity;
    }

    @Override
    public void onClick(View v) {
        DraftAdapter.dispatchItemClick(adapter, position, entity, v);
    }
}
