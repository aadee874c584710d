/*
 * Forwards clicks on either reset button to ClipRatioBoard.onResetClick for the board given at
 * construction.
 */
package com.selvanex.teldedex.editorx.board.clip.ratio;

import android.view.View;

class ResetClickListener implements View.OnClickListener {
    private final ClipRatioBoard board;

    public ResetClickListener(ClipRatioBoard board) {
        this.board = board;
    }

    @Override
    public void onClick(View view) {
        ClipRatioBoard.onResetClick(board, view);
    }
}
