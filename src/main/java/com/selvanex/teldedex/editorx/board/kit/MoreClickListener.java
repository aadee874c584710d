/*
 * Receives clicks from ClickBinder, casts the object to a View and passes it to KitBoard's export
 * step, which starts the payment check.
 */
package com.selvanex.teldedex.editorx.board.kit;

import android.view.View;

import unnamed.ClickBinder;

class MoreClickListener implements ClickBinder.ClickListener {
    private final KitBoard board;

    public MoreClickListener(KitBoard board) {
        this.board = board;
    }

    @Override
    public void onViewClicked(Object view) {
        KitBoard.forwardExportClick(board, (View) view);
    }
}
