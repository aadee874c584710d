/*
 * Adapts a Runnable to the purchase dialog's confirm callback, so confirming the dialog runs the
 * action given at construction.
 */
package com.selvanex.teldedex.editorx.board.audio.magic;

import com.selvanex.teldedex.editorx.iap.dialog.VipPurchaseDialog;

class VipDialogCallback implements VipPurchaseDialog.OnConfirmListener {
    private final Runnable confirmAction;

    public VipDialogCallback(Runnable confirmAction) {
        this.confirmAction = confirmAction;
    }

    @Override // com.selvanex.teldedex.editorx.iap.dialog.VipPurchaseDialog.OnConfirmListener
    public void onConfirm() {
        this.confirmAction.run();
    }
}
