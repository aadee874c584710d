/*
 * Sends clicks on the dialog's options button to DescInputDialog.onMoreClicked, which opens a
 * two-item action popup anchored to that button.
 */
package com.selvanex.teldedex.editor.export.beaut;

import android.view.View;

class MoreClickListener implements View.OnClickListener {
    private final DescInputDialog dialog;

    public MoreClickListener(DescInputDialog desc) {
        dialog = desc;
    }

    @Override
    public void onClick(View view) {
        DescInputDialog.onMoreClicked(dialog, view);
    }
}
