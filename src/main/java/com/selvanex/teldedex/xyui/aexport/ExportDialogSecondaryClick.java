/*
 * Sends taps on ExportDialog's tvNegativeId view into ExportDialog.handleSecondaryClick, which
 * runs secondaryListener and then calls hide().
 */
package com.selvanex.teldedex.xyui.aexport;

import android.view.View;

class ExportDialogSecondaryClick implements View.OnClickListener {
    private final ExportDialog dialog;

    public ExportDialogSecondaryClick(ExportDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.handleSecondaryClick(this.dialog, view);
    }
}
