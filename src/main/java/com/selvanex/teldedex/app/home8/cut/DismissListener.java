/*
 * Forwards a dialog's dismiss event to the fragment, passing the fragment itself, the item
 * captured at construction and the dismissed dialog interface to the fragment's dismiss handler.
 */
package com.selvanex.teldedex.app.home8.cut;

import android.content.DialogInterface;

import com.selvanex.teldedex.common.ui.model.FuncItem;

class DismissListener implements DialogInterface.OnDismissListener {
    private final CutHomeFragment host;
    private final FuncItem dialog;

    public DismissListener(CutHomeFragment host, FuncItem dialog) {
        this.host = host;
        this.dialog = dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        host.handleDismiss(
                host,
                dialog,
                dialogInterface);
    }
}
