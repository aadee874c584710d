/*
 * Click listener bound to one ExportProgressLayout; it passes every click and its view on to that
 * layout's onCloseClick method.
 */
package com.selvanex.teldedex.editor.export.beaut;

import android.view.View;

class ExportProgressClickListener implements View.OnClickListener {
    private final ExportProgressLayout progressLayout;

    public ExportProgressClickListener(ExportProgressLayout progressLayout) {
        this.progressLayout = progressLayout;
    }

    @Override
    public void onClick(View view) {
        progressLayout.onCloseClick(view);
    }
}
