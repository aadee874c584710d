/*
 * Passes taps on the btnMain view to ExportOptionsDialog.handleFirstButtonClick, which runs
 * firstButtonListener and then calls hide().
 */
package com.selvanex.teldedex.xyui.aexport;

import android.view.View;

class ExportOptionsFirstClick implements View.OnClickListener {
    private final ExportOptionsDialog dialog;

    public ExportOptionsFirstClick(ExportOptionsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.handleFirstButtonClick(this.dialog, view);
    }
}
