/*
 * Adapts the purchase dialog's confirm callback: confirming calls
 * VipGuardListener.runUnlockCallback on the listener given at construction, which switches the
 * board's view to the normal voice.
 */
package com.selvanex.teldedex.editorx.board.audio.magic;

import com.selvanex.teldedex.editorx.iap.dialog.VipPurchaseDialog;

/**
 * IAP弹窗回调：转发给 VipGuardListener
 */
class IapDialogCallback implements VipPurchaseDialog.OnConfirmListener {
    private final VipGuardListener vipGuard;

    @Override
    public void onConfirm() {
        VipGuardListener.runUnlockCallback(this.vipGuard);
    }

    public IapDialogCallback(VipGuardListener vipGuard) {
        this.vipGuard = vipGuard;
    }
}
