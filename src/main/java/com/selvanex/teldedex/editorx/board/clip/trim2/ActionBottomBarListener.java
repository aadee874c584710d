/*
 * Forwards the action bottom bar's action event to the ClipTrimBoard it was built with, which then
 * calls the panel callback's onApply.
 */
package com.selvanex.teldedex.editorx.board.clip.trim2;

import android.view.View;

import com.selvanex.teldedex.editorx.board.clip.widget.BaseActionBottomBar;

class ActionBottomBarListener implements BaseActionBottomBar.OnActionListener {
    private final ClipTrimBoard board;

    public ActionBottomBarListener(ClipTrimBoard board) {
        this.board = board;
    }

    @Override
    public void onAction(View bottomBarRootView) {
        ClipTrimBoard.dispatchBottomBarAction(board, bottomBarRootView);
    }
}
