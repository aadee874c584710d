/*
 * Adapts ClickBinder's untyped click callback for the collage button by casting the clicked object
 * to View and forwarding it to the board's collage handler.
 */
package com.selvanex.teldedex.editorx.board.effect;

import android.view.View;

import unnamed.ClickBinder;

class CollageClickListener implements ClickBinder.ClickListener {

    private final EffectBoard2 board;

    public CollageClickListener(EffectBoard2 board) {
        this.board = board;
    }

    @Override
    public void onClick(Object view){
        EffectBoard2.forwardCollageClick(board, (View) view);
    }

}
