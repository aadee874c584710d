/*
 * Adapts ClickBinder's untyped click callback for the speech button by casting the clicked object
 * to View and forwarding it to the board's speech handler.
 */
package com.selvanex.teldedex.editorx.board.effect;

import android.view.View;

import unnamed.ClickBinder;

class SpeechClickListener implements ClickBinder.ClickListener {

    private final EffectBoard2 board;

    public SpeechClickListener(EffectBoard2 board) {
        this.board = board;
    }

    @Override
    public void onClick(Object view){
        EffectBoard2.forwardSpeechClick(board, (View) view);
    }

}
