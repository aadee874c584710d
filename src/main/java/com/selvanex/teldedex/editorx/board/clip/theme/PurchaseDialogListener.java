/*
 * Passes the VIP purchase dialog's confirm action to the owning TransitionVipCallback, which then
 * refocuses the transition panel's default template.
 */
package com.selvanex.teldedex.editorx.board.clip.theme;

import com.selvanex.teldedex.editorx.iap.dialog.VipPurchaseDialog;

class PurchaseDialogListener implements VipPurchaseDialog.OnConfirmListener {
    private final TransitionVipCallback owner;

    public PurchaseDialogListener(TransitionVipCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onConfirm() {
        owner.focusDefault();
    }
}
