/*
 * Passes the bottom bar's select toggle to the owning SpeedSubView, which stores the inverse of it
 * as its keepTone flag.
 */
package com.selvanex.teldedex.editorx.board.clip.speed;

import com.selvanex.teldedex.editorx.board.clip.widget.SelectActionBottomBar;

class SelectListener implements SelectActionBottomBar.OnSelectListener {

    private final SpeedSubView panel;

    public SelectListener(SpeedSubView view) {
        this.panel = view;
    }

    @Override
    public void onSelect(boolean select) {
        SpeedSubView.dispatchSelect(panel, select);
    }
}
