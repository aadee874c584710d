/*
 * MaterialDialog button callback that carries an activity and an account name. It hands every
 * click, together with the dialog and the pressed button, to DialogHelper.onButtonClick.
 */
package com.selvanex.teldedex.app;

import android.app.Activity;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

class DialogClickListener implements MaterialDialog.SingleButtonCallback {
    private final Activity activity;
    private final String accountName;

    public DialogClickListener(Activity activity, String accountName) {
        this.activity = activity;
        this.accountName = accountName;
    }

    @Override
    public void onClick(MaterialDialog materialDialog, DialogAction dialogButton) {
        DialogHelper.onButtonClick(this.activity, this.accountName, materialDialog, dialogButton);
    }
}
