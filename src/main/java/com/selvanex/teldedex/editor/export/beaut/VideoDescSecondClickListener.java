/*
 * Forwards each click to the description input dialog's discard handler, passing both the dialog
 * and the clicked view along.
 */
package com.selvanex.teldedex.editor.export.beaut;

import android.view.View;

class VideoDescSecondClickListener implements View.OnClickListener {

    private final DescInputDialog fragment;

    public VideoDescSecondClickListener(DescInputDialog fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        DescInputDialog.onDiscardClicked(fragment,v);
    }
}
