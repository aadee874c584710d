/*
 * Forwards clicks on the board's normal tab to FilterBoard, which ignores them while the board is
 * locked.
 */
package com.selvanex.teldedex.editorx.board.filter;

import android.view.View;

class ColorTabClickListener implements View.OnClickListener {
    private final FilterBoard board;

    public ColorTabClickListener(FilterBoard filterBoard) {
        this.board = filterBoard;
    }

    @Override
    public void onClick(View view) {
        FilterBoard.dispatchColorTabClick(this.board, view);
    }
}
