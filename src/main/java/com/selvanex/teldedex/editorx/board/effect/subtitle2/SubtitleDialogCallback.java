/*
 * Click listener for SubtitleDialog's tvKnow view. It casts the clicked object to View and passes
 * it to SubtitleDialog.hideDialogFromView, which hides the dialog.
 */
package com.selvanex.teldedex.editorx.board.effect.subtitle2;

import android.view.View;

import unnamed.ClickBinder;

class SubtitleDialogCallback implements ClickBinder.ClickListener {
    private final SubtitleDialog dialog;

    public SubtitleDialogCallback(SubtitleDialog subtitleDialog) {
        this.dialog = subtitleDialog;
    }

    @Override
    public void onClick(Object obj) {
        SubtitleDialog.hideDialogFromView(this.dialog, (View) obj);
    }
}
