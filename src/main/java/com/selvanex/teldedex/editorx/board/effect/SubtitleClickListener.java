/*
 * Adapts ClickBinder's untyped click callback for the subtitle button by casting the clicked
 * object to View and forwarding it to the board's subtitle handler.
 */
package com.selvanex.teldedex.editorx.board.effect;

import android.view.View;

import unnamed.ClickBinder;

class SubtitleClickListener implements ClickBinder.ClickListener {

    private final EffectBoard2 board;

    public SubtitleClickListener(EffectBoard2 board) {
        this.board = board;
    }

    @Override
    public void onClick(Object view){
        EffectBoard2.forwardSubtitleClick(board, (View) view);
    }

}
