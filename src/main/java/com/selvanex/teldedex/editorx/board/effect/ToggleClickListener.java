/*
 * Adapts ClickBinder's untyped click callback for the toggle layout by casting the clicked object
 * to View and forwarding it to the board's toggle handler.
 */
package com.selvanex.teldedex.editorx.board.effect;

import android.view.View;

import unnamed.ClickBinder;

class ToggleClickListener implements ClickBinder.ClickListener {

    private final EffectBoard2 board;

    public ToggleClickListener(EffectBoard2 board) {
        this.board = board;
    }

    @Override
    public void onClick(Object view){
        EffectBoard2.forwardToggleClick(board, (View) view);
    }

}
