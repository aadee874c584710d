/*
 * Sends taps on ExportDialog's tvPositive view into ExportDialog.handlePrimaryClick, which runs
 * primaryListener and then calls hide().
 */
package com.selvanex.teldedex.xyui.aexport;

import android.view.View;

class ExportDialogPrimaryClick implements View.OnClickListener {
    private final ExportDialog dialog;

    public ExportDialogPrimaryClick(ExportDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.handlePrimaryClick(this.dialog, view);
    }
}
