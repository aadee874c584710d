/*
 * Click handler for the exit confirmation's primary button; it forwards the view to
 * BeautExportPresenter.cancelExport.
 */
package com.selvanex.teldedex.editor.export.beaut;

import android.view.View;

class ExportButtonClickListener implements View.OnClickListener {

    private final BeautExportPresenter owner;

    public ExportButtonClickListener(BeautExportPresenter owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.cancelExport(v);
    }
}
