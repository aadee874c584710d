/*
 * Forwards each view click to the static ClipBoard.onViewClick, together with the ClipBoard
 * instance captured at construction.
 */
package com.selvanex.teldedex.editorx.board.clip;

import android.view.View;

class ClipClickListener implements View.OnClickListener {
    private final ClipBoard clipBoard;

    public ClipClickListener(ClipBoard clipBoard) {
        this.clipBoard = clipBoard;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        ClipBoard.onViewClick(this.clipBoard, view);
    }
}
