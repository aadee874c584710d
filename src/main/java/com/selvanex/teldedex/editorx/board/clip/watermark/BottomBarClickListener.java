/*
 * Forwards every bottom-bar action to WaterMarkBoardView.dispatchClick, together with the board
 * view it was built with, so that class handles the tapped view.
 */
package com.selvanex.teldedex.editorx.board.clip.watermark;

import android.view.View;

import com.selvanex.teldedex.editorx.board.clip.widget.BaseActionBottomBar;

class BottomBarClickListener implements BaseActionBottomBar.OnActionListener {
    private final WaterMarkBoardView owner;
    public BottomBarClickListener(WaterMarkBoardView owner) {
        this.owner = owner;
    }

    @Override
    public void onAction(View view) {
        WaterMarkBoardView.dispatchClick(owner, view);
    }
}
