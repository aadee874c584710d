/*
 * Click listener for a draft cell's operate icon; it passes the bound draft and the icon, whose
 * tag holds the position, to DraftAdapter's more-action handling.
 */
package com.selvanex.teldedex.editor.studio;

import android.view.View;

import com.selvanex.mobile.engine.project.db.entity.DBProject;

class ItemMoreClickListener implements View.OnClickListener {
    private final DraftAdapter adapter;
    private final DBProject entity;

    public ItemMoreClickListener(DraftAdapter adapter, DBProject entity) {
        this.adapter = adapter;
        this.entity = entity;
    }

    @Override
    public void onClick(View v) {
        DraftAdapter.dispatchMoreClick(adapter, entity, v);
    }
}
