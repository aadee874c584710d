/*
 * Click listener for the clip tab that forwards each event to the board's static hook, which opens
 * the clip panel.
 */
package com.selvanex.teldedex.editorx.board.advancepip;

import android.view.View;

import unnamed.ClickBinder;

class ClipTabClickListener implements ClickBinder.ClickListener {
    private final AdvancePipBoard board;
    public ClipTabClickListener(AdvancePipBoard advancePipBoard) {
        board = advancePipBoard;
    }

    @Override
    public void onEvent(Object view) {
        AdvancePipBoard.onClipTabClick(board, (View) view);
    }
}
