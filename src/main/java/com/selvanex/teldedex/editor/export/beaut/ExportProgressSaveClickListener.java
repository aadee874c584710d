/*
 * Click listener bound to one ExportProgressLayout; it passes every click and its view on to that
 * layout's onCancelClick method.
 */
package com.selvanex.teldedex.editor.export.beaut;

import android.view.View;

class ExportProgressSaveClickListener implements View.OnClickListener {
    private final ExportProgressLayout progressLayout;

    public ExportProgressSaveClickListener(ExportProgressLayout progressLayout) {
        this.progressLayout = progressLayout;
    }

    @Override
    public void onClick(View view) {
        progressLayout.onCancelClick(view);
    }
}
