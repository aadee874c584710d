/*
 * Forwards each click on the view it is attached to into KitBoard, which then switches to the text
 * tab.
 */
package com.selvanex.teldedex.editorx.board.kit;

import android.view.View;

class TextTabClickListener implements View.OnClickListener {
    private final KitBoard board;

    public TextTabClickListener(KitBoard board) {
        this.board = board;
    }

    @Override
    public void onClick(View v) {
        KitBoard.forwardTextTabClick(board, v);
    }
}
