/*
 * Forwards a click on its bound view to TextBubbleBoard.onDoneClicked, which leaves the board's
 * text edit mode.
 */
package com.selvanex.teldedex.editorx.board.clip.text;

import android.view.View;

import unnamed.ClickBinder;

class DoneClickListener implements ClickBinder.ClickListener {
    private final TextBubbleBoard board;

    public DoneClickListener(TextBubbleBoard board) {
        this.board = board;
    }

    @Override
    public void onViewClicked(Object view) {
        TextBubbleBoard.onDoneClicked(board, (View) view);
    }
}
