/*
 * Adapts a ClickBinder click into a call to the static SubtitleCustomizeView.handleAlignClick,
 * passing the customize view and the view captured at construction, plus the clicked object cast
 * to View.
 */
package com.selvanex.teldedex.editorx.board.effect.subtitle2;

import android.view.View;

import unnamed.ClickBinder;

class CustomizeCallbackListener implements ClickBinder.ClickListener {
    private final SubtitleCustomizeView customizeView;
    private final View view;

    public CustomizeCallbackListener(SubtitleCustomizeView subtitleCustomizeView, View view) {
        this.customizeView = subtitleCustomizeView;
        this.view = view;
    }

    @Override
    public void onClick(Object obj) {
        SubtitleCustomizeView.handleAlignClick(this.customizeView, this.view, (View) obj);
    }
}
