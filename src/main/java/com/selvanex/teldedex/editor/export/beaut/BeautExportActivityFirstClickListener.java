/*
 * Forwards each click, together with the clicked view, to the owning export activity's delete
 * handler. It holds only that activity.
 */
package com.selvanex.teldedex.editor.export.beaut;

import android.view.View;

class BeautExportActivityFirstClickListener implements View.OnClickListener {
    private final BeautExportActivity activity;

    public BeautExportActivityFirstClickListener(BeautExportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.handleDeleteClick(v);
    }
}
