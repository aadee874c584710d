/*
 * Forwards the bottom bar's select choice to ThemeBoardTab.updateTransitionTab, passing the
 * applyToAll flag through unchanged.
 */
package com.selvanex.teldedex.editorx.board.clip.theme;

import com.selvanex.teldedex.editorx.board.clip.widget.SelectActionBottomBar;

class BottomBarListener implements SelectActionBottomBar.OnSelectListener {
    private final ThemeBoardTab owner;

    public BottomBarListener(ThemeBoardTab owner) {
        this.owner = owner;
    }

    @Override
    public void onSelect(boolean applyToAll) {
        owner.updateTransitionTab(applyToAll);
    }
}
