/*
 * Forwards each click, together with the clicked view, to the owning export activity's download
 * handler. It holds only that activity.
 */
package com.selvanex.teldedex.editor.export.beaut;

import android.view.View;

class BeautExportActivityFifthClickListener implements View.OnClickListener {
    private final BeautExportActivity activity;

    public BeautExportActivityFifthClickListener(BeautExportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.handleDownloadClick(v);
    }
}
