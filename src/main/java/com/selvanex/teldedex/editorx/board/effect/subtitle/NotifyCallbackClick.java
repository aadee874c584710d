/*
 * Routes a generic click to the subtitle style editor's dismiss handler. The element must be a
 * View, since it is cast before the static call.
 */
package com.selvanex.teldedex.editorx.board.effect.subtitle;

import android.view.View;

import unnamed.ClickBinder;

class NotifyCallbackClick implements ClickBinder.ClickListener {
    private final SubtitleStyleEditView editView;

    public NotifyCallbackClick(SubtitleStyleEditView subtitleStyleEditView) {
        editView = subtitleStyleEditView;
    }

    @Override
    public void onClick(Object element) {
        SubtitleStyleEditView.onDismissClick(editView, (View) element);
    }
}
