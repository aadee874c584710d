/*
 * Click listener for the title text that forwards each event through the board's static
 * dispatcher, which saves the template or opens the gallery.
 */
package com.selvanex.teldedex.editorx.board.advancepip;

import android.view.View;

import unnamed.ClickBinder;

class TemplateEditClickListener implements ClickBinder.ClickListener {
    private final AdvancePipBoard board;
    public TemplateEditClickListener(AdvancePipBoard advancePipBoard) {
        board = advancePipBoard;
    }

    @Override
    public void onEvent(Object view) {
        AdvancePipBoard.dispatchTemplateEditClick(board, (View) view);
    }
}
