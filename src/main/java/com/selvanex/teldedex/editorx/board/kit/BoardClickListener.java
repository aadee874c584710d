/*
 * Keeps the KitBoard given at construction and passes it, with the clicked view, to the static
 * forwardHelpClick on every click.
 */
package com.selvanex.teldedex.editorx.board.kit;

import android.view.View;

/**
 * Click listener that forwards to KitBoard.forwardHelpClick().
 */
class BoardClickListener implements View.OnClickListener {

    private final KitBoard board;

    public BoardClickListener(KitBoard board) {
        this.board = board;
    }

    @Override
    public void onClick(View view) {
        KitBoard.forwardHelpClick(board, view);
    }
}
