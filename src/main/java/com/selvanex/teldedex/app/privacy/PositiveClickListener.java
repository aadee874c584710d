/*
 * Routes a positive-button click to UserAgreementDialog, which installs its dismiss listener, runs
 * the caller's listener and hides.
 */
package com.selvanex.teldedex.app.privacy;

import android.view.View;

class PositiveClickListener implements View.OnClickListener {
    private final UserAgreementDialog dialog;

    public PositiveClickListener(UserAgreementDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        UserAgreementDialog.invokePositiveClick(dialog, view);
    }
}
