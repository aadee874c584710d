/*
 * Forwards every action from the bottom action bar to the given MosaicBoardView, passing the
 * clicked view to addMosaicWithVip.
 */
package com.selvanex.teldedex.editorx.board.effect.mosaic;

import android.view.View;

import com.selvanex.teldedex.editorx.board.clip.widget.BaseActionBottomBar;

class ActionBarClickAdapter implements BaseActionBottomBar.OnActionListener {
    private final MosaicBoardView board;

    public ActionBarClickAdapter(MosaicBoardView board) {
        this.board = board;
    }

    @Override
    public void onAction(View view) {
        board.addMosaicWithVip(view);
    }
}
