/*
 * Holds a grid item and its position, and on a click passes them with the clicked view to
 * FxRlvAdapter.onItemClicked, which passes the tap on.
 */
package com.selvanex.teldedex.editorx.board.effect.fx;

import android.view.View;

import com.selvanex.teldedex.editorx.board.effect.item.EffectItem;

class FxRlvClickListener implements View.OnClickListener {
    private final FxRlvAdapter adapter;
    private final EffectItem item;
    private final int position;

    public FxRlvClickListener(FxRlvAdapter adapter2, EffectItem effectItem, int i) {
        this.adapter = adapter2;
        this.item = effectItem;
        this.position = i;
    }

    @Override
    public void onClick(View view) {
        this.adapter.onItemClicked(this.item, this.position, view);
    }
}
