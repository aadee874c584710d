/*
 * Shared by both rotate buttons; each click turns the preview clip another 90 degrees, wrapping at
 * 360, through TrimKitBoard.rotateClip.
 */
package com.selvanex.teldedex.editorx.board.kit;

import android.view.View;

/**
 * Rotate click listener.
 */
class RotateClickListener implements View.OnClickListener {
    private final TrimKitBoard trimBoard;

    public RotateClickListener(TrimKitBoard trimBoard) {
        this.trimBoard = trimBoard;
    }

    @Override
    public void onClick(View view) {
        trimBoard.onRotateClick(trimBoard, view);
    }
}
