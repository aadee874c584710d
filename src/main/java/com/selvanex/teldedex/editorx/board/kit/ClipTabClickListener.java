/*
 * Forwards each click on the view it is attached to into KitBoard, which then switches to the clip
 * tab.
 */
package com.selvanex.teldedex.editorx.board.kit;

import android.view.View;

class ClipTabClickListener implements View.OnClickListener {
    private final KitBoard board;

    public ClipTabClickListener(KitBoard board) {
        this.board = board;
    }

    @Override
    public void onClick(View v) {
        KitBoard.forwardClipTabClick(board, v);
    }
}
