/*
 * Routes a negative-button click to UserAgreementDialog's static entry, which runs the caller's
 * listener and hides the dialog.
 */
package com.selvanex.teldedex.app.privacy;

import android.view.View;

class NegativeClickListener implements View.OnClickListener {
    private final UserAgreementDialog dialog;

    public NegativeClickListener(UserAgreementDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        UserAgreementDialog.invokeNegativeClick(dialog, view);
    }
}
