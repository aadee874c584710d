/*
 * Forwards each click to the description input dialog's submit handler, passing both the dialog
 * and the clicked view.
 */
package com.selvanex.teldedex.editor.export.beaut;

import android.view.View;

class VideoDescFirstClickListener implements View.OnClickListener {

    private final DescInputDialog fragment;

    public VideoDescFirstClickListener(DescInputDialog fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        DescInputDialog.onSubmitClicked(fragment,v);
    }
}
