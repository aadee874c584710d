/*
 * Hands a primary-button click to ConfirmDialogHelper.onViewClicked with the stored listener,
 * which calls onConfirm only when that listener is not null.
 */
package com.selvanex.teldedex.editorx.e;

import android.view.View;

/**
 * Forwards primary button clicks to the ConfirmListener.
 */
class ClickForwarder implements View.OnClickListener {

    private final ConfirmDialogHelper.ConfirmListener listener;

    public ClickForwarder(ConfirmDialogHelper.ConfirmListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        ConfirmDialogHelper.onViewClicked(listener, view);
    }
}
