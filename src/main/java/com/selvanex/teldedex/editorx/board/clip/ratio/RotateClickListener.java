/*
 * Forwards clicks on either rotate button to ClipRatioBoard.onRotateClick for the board given at
 * construction.
 */
package com.selvanex.teldedex.editorx.board.clip.ratio;

import android.view.View;

class RotateClickListener implements View.OnClickListener {
    private final ClipRatioBoard board;

    public RotateClickListener(ClipRatioBoard board) {
        this.board = board;
    }

    @Override
    public void onClick(View view) {
        ClipRatioBoard.onRotateClick(board, view);
    }
}
