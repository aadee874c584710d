package com.selvanex.teldedex.xyui.aexport;

import android.view.View;

/**
 * Forwards a tap on the second button, which runs its listener and then hides the dialog.
 */
class PositiveClickListener implements View.OnClickListener {
    private final ExportOptionsDialog dialog;

    public PositiveClickListener(ExportOptionsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        ExportOptionsDialog.handleSecondButtonClick(this.dialog, view);
    }
}
