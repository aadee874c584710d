/*
 * Adapts ClickBinder's untyped click callback for the filter button by casting the clicked object
 * to View and forwarding it to the board's filter handler.
 */
package com.selvanex.teldedex.editorx.board.effect;

import android.view.View;

import unnamed.ClickBinder;

class FilterClickListener implements ClickBinder.ClickListener {

    private final EffectBoard2 board;

    public FilterClickListener(EffectBoard2 board) {
        this.board = board;
    }

    @Override
    public void onClick(Object view){
        EffectBoard2.forwardFilterClick(board, (View) view);
    }

}
