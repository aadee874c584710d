/*
 * Passes each click on a view to the static ExtraHelpActivity.handleViewClick, together with the
 * activity this listener was built with, so all click handling lives in that method.
 */
package com.selvanex.teldedex.app.activity;

import android.view.View;

class ExtraHelpClickListener implements View.OnClickListener {
    private final ExtraHelpActivity activity;

    public ExtraHelpClickListener(ExtraHelpActivity extraHelpActivity) {
        this.activity = extraHelpActivity;
    }

    @Override
    public void onClick(View view) {
        ExtraHelpActivity.handleViewClick(this.activity, view);
    }
}
