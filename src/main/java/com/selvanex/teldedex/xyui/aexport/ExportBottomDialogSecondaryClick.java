/*
 * Forwards a tap on the dialog's tvNegativeId view to ExportBottomDialog.handleSecondaryClick,
 * which runs the secondary listener and then calls hide().
 */
package com.selvanex.teldedex.xyui.aexport;

import android.view.View;

class ExportBottomDialogSecondaryClick implements View.OnClickListener {
    private final ExportBottomDialog dialog;

    public ExportBottomDialogSecondaryClick(ExportBottomDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.handleSecondaryClick(this.dialog, view);
    }
}
