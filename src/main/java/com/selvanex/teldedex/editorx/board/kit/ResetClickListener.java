/*
 * Shared by both reset buttons; each click resets preview rotation, position, clip parameters and
 * mirror state through TrimKitBoard.resetClip.
 */
package com.selvanex.teldedex.editorx.board.kit;

import android.view.View;

/**
 * Reset click listener.
 */
class ResetClickListener implements View.OnClickListener {
    private final TrimKitBoard trimBoard;

    public ResetClickListener(TrimKitBoard trimBoard) {
        this.trimBoard = trimBoard;
    }

    @Override
    public void onClick(View view) {
        trimBoard.onResetClick(trimBoard, view);
    }
}
