/*
 * Forwards each click on the view it is attached to to the trial view's gold-click handler,
 * passing the clicked view along.
 */
package com.selvanex.teldedex.editorx.controller.vip;

import android.view.View;

class TrialViewFirstClickListener implements View.OnClickListener {
    private final InTrialView trialView;

    public TrialViewFirstClickListener(InTrialView trialView) {
        this.trialView = trialView;
    }

    @Override
    public void onClick(View view) {
        this.trialView.onGoldClick(view);
    }
}
