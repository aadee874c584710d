/*
 * Passes the bottom bar's hide toggle to ClipBgPanel, which stores its inverse in bgEnabled.
 */
package com.selvanex.teldedex.editorx.board.clip.bg;

import com.selvanex.teldedex.editorx.board.clip.widget.SelectActionBottomBar;

class SelectBarListener implements SelectActionBottomBar.OnSelectListener {
    private final ClipBgPanel panel;

    public SelectBarListener(ClipBgPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onSelect(boolean hidden) {
        ClipBgPanel.setBgHiddenFor(panel, hidden);
    }
}
