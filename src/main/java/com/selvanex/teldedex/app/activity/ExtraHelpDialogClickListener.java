/*
 * Dialog button callback that hands the dialog and the pressed action to
 * ExtraHelpActivity.handleDialogAction. It holds no fields, so the one shared INSTANCE can be
 * reused across dialogs instead of creating a new listener each time.
 */
package com.selvanex.teldedex.app.activity;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

class ExtraHelpDialogClickListener implements MaterialDialog.SingleButtonCallback {
    public static final ExtraHelpDialogClickListener INSTANCE = new ExtraHelpDialogClickListener();

    public ExtraHelpDialogClickListener() {
    }

    @Override
    public void onClick(MaterialDialog materialDialog, DialogAction action) {
        ExtraHelpActivity.handleDialogAction(materialDialog, action);
    }
}
