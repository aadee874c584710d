/*
 * Forwards each long click to ExtraHelpActivity.handleViewLongClick with the stored activity and
 * returns that method's boolean, which Android reads as whether the long click was consumed.
 */
package com.selvanex.teldedex.app.activity;

import android.view.View;

class ExtraHelpLongClickListener implements View.OnLongClickListener {
    private final ExtraHelpActivity activity;

    public ExtraHelpLongClickListener(ExtraHelpActivity extraHelpActivity) {
        this.activity = extraHelpActivity;
    }

    @Override
    public boolean onLongClick(View view) {
        return ExtraHelpActivity.handleViewLongClick(this.activity, view);
    }
}
