/*
 * Receives clicks from ClickBinder, casts the clicked object to a View and passes it to KitBoard's
 * more-click handler, which opens the exit dialog.
 */
package com.selvanex.teldedex.editorx.board.kit;

import android.view.View;

import unnamed.ClickBinder;

class HelpClickListener implements ClickBinder.ClickListener {
    private final KitBoard board;

    public HelpClickListener(KitBoard board) {
        this.board = board;
    }

    @Override
    public void onViewClicked(Object view) {
        KitBoard.forwardMoreClick(board, (View) view);
    }
}
