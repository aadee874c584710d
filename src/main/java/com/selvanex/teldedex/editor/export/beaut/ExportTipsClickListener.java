/*
 * Forwards each click, with the clicked view, to the onTipsClick method of the held
 * ExportTipsView.
 */
package com.selvanex.teldedex.editor.export.beaut;

import android.view.View;

class ExportTipsClickListener implements View.OnClickListener {
    private final ExportTipsView tipsView;

    public ExportTipsClickListener(ExportTipsView tipsView) {
        this.tipsView = tipsView;
    }

    @Override
    public void onClick(View view) {
        tipsView.onTipsClick(view);
    }
}
