/*
 * Forwards a row click to StickerRlvAdapter.dispatchClick with the clicked view and the adapter,
 * item and position captured when the listener was made. The position is not re-read at click
 * time.
 */
package com.selvanex.teldedex.editorx.board.effect.sticker;

import android.view.View;

import com.selvanex.teldedex.editorx.board.effect.item.EffectItem;

class StickerItemClickListener implements View.OnClickListener {

    private final StickerRlvAdapter adapter;
    private final EffectItem item;
    private final int position;

    public StickerItemClickListener(StickerRlvAdapter adapter, EffectItem item, int position) {
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        StickerRlvAdapter.dispatchClick(adapter, item, position, view);

    }
}
