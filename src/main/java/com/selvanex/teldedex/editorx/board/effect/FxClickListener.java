/*
 * Adapts ClickBinder's untyped click callback for the fx button by casting the clicked object to
 * View and forwarding it to the board's fx handler.
 */
package com.selvanex.teldedex.editorx.board.effect;

import android.view.View;

import unnamed.ClickBinder;

class FxClickListener implements ClickBinder.ClickListener {

    private final EffectBoard2 board;

    public FxClickListener(EffectBoard2 board) {
        this.board = board;
    }

    @Override
    public void onClick(Object view){
        EffectBoard2.forwardFxClick(board, (View) view);
    }

}
