/*
 * Forwards each click on the view it is attached to into KitBoard, which then switches to the
 * music tab.
 */
package com.selvanex.teldedex.editorx.board.kit;

import android.view.View;

class MusicTabClickListener implements View.OnClickListener {
    private final KitBoard board;

    public MusicTabClickListener(KitBoard board) {
        this.board = board;
    }

    @Override
    public void onClick(View v) {
        KitBoard.forwardMusicTabClick(board, v);
    }
}
