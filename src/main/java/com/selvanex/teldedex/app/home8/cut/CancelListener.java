/*
 * Forwards a dialog's cancel event to the fragment, passing the fragment itself, the item captured
 * at construction and the cancelled dialog interface to the fragment's cancel handler.
 */
package com.selvanex.teldedex.app.home8.cut;

import android.content.DialogInterface;

import com.selvanex.teldedex.common.ui.model.FuncItem;

class CancelListener implements DialogInterface.OnCancelListener {
    private final CutHomeFragment host;
    private final FuncItem dialog;

    public CancelListener(CutHomeFragment host, FuncItem dialog) {
        this.host = host;
        this.dialog = dialog;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        host.handleCancel(
                host,
                dialog,
                dialogInterface);
    }
}
