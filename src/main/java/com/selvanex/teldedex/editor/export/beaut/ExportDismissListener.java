/*
 * Dismiss listener for the exit confirmation that clears the presenter's shown flag, so a later
 * back press can open the dialog again.
 */
package com.selvanex.teldedex.editor.export.beaut;

import com.selvanex.teldedex.xyui.aexport.XYBottomDialog;

class ExportDismissListener implements XYBottomDialog.DismissListener {
    private final BeautExportPresenter owner;

    public ExportDismissListener(BeautExportPresenter owner) {
        this.owner = owner;
    }

    @Override
    public void onDismiss() {
        owner.resetDialogShown();
    }
}
