/*
 * Passes the bottom bar's selection state to the voice view: each onSelect call hands its boolean
 * straight to applyVoiceMode on the view given at construction.
 */
package com.selvanex.teldedex.editorx.board.audio.magic;

import com.selvanex.teldedex.editorx.board.clip.widget.SelectActionBottomBar;

class BottomBarCheckedListener implements SelectActionBottomBar.OnSelectListener {
    private final OriginalChangeVoiceView view;

    public BottomBarCheckedListener(OriginalChangeVoiceView view) {
        this.view = view;
    }

    @Override // com.selvanex.teldedex.editorx.board.clip.widget.SelectActionBottomBar.OnSelectListener
    public void onSelect(boolean isSelected) {
        view.applyVoiceMode(isSelected);
    }
}
