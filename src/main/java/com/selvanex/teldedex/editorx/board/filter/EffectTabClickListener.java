/*
 * Forwards clicks on the board's specific tab to FilterBoard, which ignores them while the board
 * is locked.
 */
package com.selvanex.teldedex.editorx.board.filter;

import android.view.View;

class EffectTabClickListener implements View.OnClickListener {
    private final FilterBoard board;

    public EffectTabClickListener(FilterBoard filterBoard) {
        this.board = filterBoard;
    }

    @Override
    public void onClick(View view) {
        FilterBoard.dispatchEffectTabClick(this.board, view);
    }
}
