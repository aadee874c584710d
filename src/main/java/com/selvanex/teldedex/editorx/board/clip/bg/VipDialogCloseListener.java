/*
 * Confirm handler for the VIP purchase dialog that reverts the clip background to none through
 * VipCheckCallback.applyNoBg.
 */
package com.selvanex.teldedex.editorx.board.clip.bg;

import com.selvanex.teldedex.editorx.iap.dialog.VipPurchaseDialog;

class VipDialogCloseListener implements VipPurchaseDialog.OnConfirmListener {
    private final VipCheckCallback vipCallback;

    public VipDialogCloseListener(VipCheckCallback vipCallback) {
        this.vipCallback = vipCallback;
    }

    @Override
    public void onConfirm() {
        VipCheckCallback.applyNoBgFor(vipCallback);
    }
}
