package com.selvanex.teldedex.xyui.aexport;

import android.view.View;

/**
 * Forwards a tap on the cancel button to the close path: its listener runs, then the dialog hides.
 */
class NegativeClickListener implements View.OnClickListener {
    private final ExportOptionsDialog dialog;

    public NegativeClickListener(ExportOptionsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        ExportOptionsDialog.handleCloseClick(this.dialog, view);
    }
}
