/*
 * Forwards a standard view click to the static SubtitleCustomizeView.handleShadowTab, passing the
 * customize view held since construction and the clicked view.
 */
package com.selvanex.teldedex.editorx.board.effect.subtitle2;

import android.view.View;

class CustomizeFourthClickListener implements View.OnClickListener {
    private final SubtitleCustomizeView customizeView;

    public CustomizeFourthClickListener(SubtitleCustomizeView subtitleCustomizeView) {
        this.customizeView = subtitleCustomizeView;
    }

    @Override
    public void onClick(View view) {
        SubtitleCustomizeView.handleShadowTab(this.customizeView, view);
    }
}
