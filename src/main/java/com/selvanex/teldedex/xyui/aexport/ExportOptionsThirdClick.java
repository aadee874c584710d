/*
 * Passes taps on the tvExtra view to ExportOptionsDialog.handleThirdButtonClick, which runs
 * thirdButtonListener and leaves the dialog showing.
 */
package com.selvanex.teldedex.xyui.aexport;

import android.view.View;

class ExportOptionsThirdClick implements View.OnClickListener {
    private final ExportOptionsDialog dialog;

    public ExportOptionsThirdClick(ExportOptionsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.handleThirdButtonClick(this.dialog, view);
    }
}
