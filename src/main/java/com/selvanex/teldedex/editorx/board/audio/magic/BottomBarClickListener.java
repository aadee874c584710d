/*
 * Passes taps from the bottom bar's action items to the voice view: each onAction call hands the
 * tapped item to handleConfirm on the view given at construction.
 */
package com.selvanex.teldedex.editorx.board.audio.magic;

import android.view.View;

import com.selvanex.teldedex.editorx.board.clip.widget.BaseActionBottomBar;

class BottomBarClickListener implements BaseActionBottomBar.OnActionListener {
    private final OriginalChangeVoiceView view;

    public BottomBarClickListener(OriginalChangeVoiceView view) {
        this.view = view;
    }

    @Override // com.selvanex.teldedex.editorx.board.clip.widget.BaseActionBottomBar.OnActionListener
    public void onAction(View actionItem) {
        view.handleConfirm(actionItem);
    }
}
