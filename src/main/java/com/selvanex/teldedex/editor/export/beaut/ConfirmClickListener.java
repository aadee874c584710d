/*
 * Sends clicks on the description dialog's confirm button to DescInputDialog.onConfirmClicked,
 * which hides the keyboard, submits the text and dismisses.
 */
package com.selvanex.teldedex.editor.export.beaut;

import android.view.View;

class ConfirmClickListener implements View.OnClickListener {
    private final DescInputDialog dialog;

    public ConfirmClickListener(DescInputDialog desc) {
        dialog = desc;
    }

    @Override
    public void onClick(View view) {
        DescInputDialog.onConfirmClicked(dialog, view);
    }
}
