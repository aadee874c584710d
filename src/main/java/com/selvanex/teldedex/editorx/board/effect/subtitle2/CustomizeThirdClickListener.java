/*
 * Forwards a standard view click to the static SubtitleCustomizeView.handleOutlineTab, passing the
 * customize view held since construction and the clicked view.
 */
package com.selvanex.teldedex.editorx.board.effect.subtitle2;

import android.view.View;

class CustomizeThirdClickListener implements View.OnClickListener {
    private final SubtitleCustomizeView customizeView;

    public CustomizeThirdClickListener(SubtitleCustomizeView subtitleCustomizeView) {
        this.customizeView = subtitleCustomizeView;
    }

    @Override
    public void onClick(View view) {
        SubtitleCustomizeView.handleOutlineTab(this.customizeView, view);
    }
}
