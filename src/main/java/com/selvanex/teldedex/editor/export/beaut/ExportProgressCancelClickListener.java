/*
 * Click listener bound to one ExportProgressLayout; it passes every click and its view on to that
 * layout's onRetryClick method.
 */
package com.selvanex.teldedex.editor.export.beaut;

import android.view.View;

class ExportProgressCancelClickListener implements View.OnClickListener {
    private final ExportProgressLayout progressLayout;

    public ExportProgressCancelClickListener(ExportProgressLayout progressLayout) {
        this.progressLayout = progressLayout;
    }

    @Override
    public void onClick(View view) {
        progressLayout.onRetryClick(view);
    }
}
