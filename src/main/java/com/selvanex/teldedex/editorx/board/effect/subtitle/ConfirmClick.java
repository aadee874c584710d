/*
 * Routes a generic click to the subtitle style editor's confirm handler. The clicked element is
 * cast to View before the static call with the bound editor.
 */
package com.selvanex.teldedex.editorx.board.effect.subtitle;

import android.view.View;

import unnamed.ClickBinder;

class ConfirmClick implements ClickBinder.ClickListener {
    private final SubtitleStyleEditView editView;

    public ConfirmClick(SubtitleStyleEditView styleEditView) {
        editView = styleEditView;
    }

    @Override
    public void onClick(Object element) {
        SubtitleStyleEditView.onConfirmClick(editView, (View) element);
    }
}
