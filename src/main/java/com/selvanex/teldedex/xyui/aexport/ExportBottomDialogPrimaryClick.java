/*
 * Forwards a tap on the dialog's tvPositive view to ExportBottomDialog.handlePrimaryClick, which
 * runs the primary listener and then calls hide().
 */
package com.selvanex.teldedex.xyui.aexport;

import android.view.View;

class ExportBottomDialogPrimaryClick implements View.OnClickListener {
    private final ExportBottomDialog dialog;

    public ExportBottomDialogPrimaryClick(ExportBottomDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.handlePrimaryClick(this.dialog, view);
    }
}
