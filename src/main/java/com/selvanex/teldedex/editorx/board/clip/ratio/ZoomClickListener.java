/*
 * Forwards zoom button clicks to ClipRatioBoard.onZoomClick, which toggles the fit state, for the
 * board given at construction.
 */
package com.selvanex.teldedex.editorx.board.clip.ratio;

import android.view.View;

class ZoomClickListener implements View.OnClickListener {
    private final ClipRatioBoard board;

    public ZoomClickListener(ClipRatioBoard board) {
        this.board = board;
    }

    @Override
    public void onClick(View view) {
        ClipRatioBoard.onZoomClick(board, view);
    }
}
