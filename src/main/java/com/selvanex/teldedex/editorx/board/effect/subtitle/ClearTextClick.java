/*
 * Adapts a generic click callback to the subtitle style editor's clear-text handler. The clicked
 * element is cast to View, so any other element type throws ClassCastException.
 */
package com.selvanex.teldedex.editorx.board.effect.subtitle;

import android.view.View;

import unnamed.ClickBinder;

class ClearTextClick implements ClickBinder.ClickListener {
    private final SubtitleStyleEditView editView;

    public ClearTextClick(SubtitleStyleEditView subtitleStyleEditView) {
        editView = subtitleStyleEditView;
    }

    @Override
    public void onClick(Object element) {
        SubtitleStyleEditView.onClearTextClick(editView, (View) element);
    }
}
