/*
 * Click listener that passes each click, with the clicked view, to the handleBackClick method of
 * the BeautExportActivity it holds.
 */
package com.selvanex.teldedex.editor.export.beaut;

import android.view.View;

class BeautExportClickListener implements View.OnClickListener {
    private final BeautExportActivity activity;

    public BeautExportClickListener(BeautExportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.handleBackClick(view);
    }
}
