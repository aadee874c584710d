/*
 * Click handler for one FontAdapter3 row: it keeps the position and item it was built with and
 * passes both, along with the clicked view, to FontAdapter3.onItemClicked on each click.
 */
package com.selvanex.teldedex.editorx.board.effect.subtitle2;

import android.view.View;

import com.selvanex.teldedex.editorx.board.effect.item.EffectItem;

class FontAdapter3ClickListener implements View.OnClickListener {
    private final FontAdapter3 adapter;
    private final int position;
    private final EffectItem listener;

    public FontAdapter3ClickListener(FontAdapter3 adapter, int position, EffectItem listener) {
        this.adapter = adapter;
        this.position = position;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        adapter.onItemClicked(position, listener, v);
    }
}
