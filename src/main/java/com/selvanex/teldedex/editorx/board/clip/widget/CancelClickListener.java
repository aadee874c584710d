/*
 * Forwards a click on the progress dialog's cancel button to that dialog, which then cancels
 * itself through its private handler.
 */
package com.selvanex.teldedex.editorx.board.clip.widget;

import android.view.View;

class CancelClickListener implements View.OnClickListener {
    private final ProgressDialog2 dialog;

    public CancelClickListener(ProgressDialog2 progressDialog2) {
        this.dialog = progressDialog2;
    }

    @Override
    public void onClick(View view) {
        ProgressDialog2.dispatchCancelClick(this.dialog, view);
    }
}
