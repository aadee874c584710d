/*
 * Forwards clicks on either mirror button to ClipRatioBoard.onMirrorClick for the board given at
 * construction.
 */
package com.selvanex.teldedex.editorx.board.clip.ratio;

import android.view.View;

class MirrorClickListener implements View.OnClickListener {
    private final ClipRatioBoard board;

    public MirrorClickListener(ClipRatioBoard board) {
        this.board = board;
    }

    @Override
    public void onClick(View view) {
        ClipRatioBoard.onMirrorClick(board, view);
    }
}
