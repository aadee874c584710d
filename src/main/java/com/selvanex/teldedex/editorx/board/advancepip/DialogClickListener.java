/*
 * Listener for the exit dialog's primary button that forwards the click to the board's reset
 * handler, which requests the board to hide.
 */
package com.selvanex.teldedex.editorx.board.advancepip;

import android.view.View;

class DialogClickListener implements View.OnClickListener {
    private final AdvancePipBoard board;
    public DialogClickListener(AdvancePipBoard advancePipBoard) {
        board = advancePipBoard;
    }

    @Override
    public void onClick(View view) {
        AdvancePipBoard.dispatchResetClick(board, view);
    }
}
