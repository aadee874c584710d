/*
 * Forwards clicks on the parameter tab to FilterBoard, which ignores them while locked and reports
 * them when not.
 */
package com.selvanex.teldedex.editorx.board.filter;

import android.view.View;

class ParamTabClickListener implements View.OnClickListener {
    private final FilterBoard board;

    public ParamTabClickListener(FilterBoard filterBoard) {
        this.board = filterBoard;
    }

    @Override
    public void onClick(View view) {
        FilterBoard.dispatchParamTabClick(this.board, view);
    }
}
