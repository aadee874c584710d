/*
 * Forwards a standard view click to the static SubtitleCustomizeView.handleTextTab, passing the
 * customize view held since construction and the clicked view.
 */
package com.selvanex.teldedex.editorx.board.effect.subtitle2;

import android.view.View;

class CustomizeSecondClickListener implements View.OnClickListener {
    private final SubtitleCustomizeView customizeView;

    public CustomizeSecondClickListener(SubtitleCustomizeView subtitleCustomizeView) {
        this.customizeView = subtitleCustomizeView;
    }

    @Override
    public void onClick(View view) {
        SubtitleCustomizeView.handleTextTab(this.customizeView, view);
    }
}
