/*
 * Adapts ClickBinder's untyped click callback for the sticker button by casting the clicked object
 * to View and forwarding it to the board's sticker handler.
 */
package com.selvanex.teldedex.editorx.board.effect;

import android.view.View;

import unnamed.ClickBinder;

class StickerClickListener implements ClickBinder.ClickListener {

    private final EffectBoard2 board;

    public StickerClickListener(EffectBoard2 board) {
        this.board = board;
    }

    @Override
    public void onClick(Object view){
        EffectBoard2.forwardStickerClick(board, (View) view);
    }

}
