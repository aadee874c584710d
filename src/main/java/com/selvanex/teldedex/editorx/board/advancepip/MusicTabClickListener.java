/*
 * Click listener for the music tab that forwards each event through the board's static dispatcher,
 * which switches the board to the music panel.
 */
package com.selvanex.teldedex.editorx.board.advancepip;

import android.view.View;

import unnamed.ClickBinder;

class MusicTabClickListener implements ClickBinder.ClickListener {
    private final AdvancePipBoard board;
    public MusicTabClickListener(AdvancePipBoard advancePipBoard) {
        board = advancePipBoard;
    }

    @Override
    public void onEvent(Object view) {
        AdvancePipBoard.dispatchMusicTabClick(board, (View) view);
    }
}
