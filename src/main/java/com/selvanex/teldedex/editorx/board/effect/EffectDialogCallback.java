/*
 * Forwards the confirm button of a VIP purchase dialog to the location listener that opened it,
 * which then hands the board's command hub to the VIP controller.
 */
package com.selvanex.teldedex.editorx.board.effect;

import com.selvanex.teldedex.editorx.iap.dialog.VipPurchaseDialog;

class EffectDialogCallback implements VipPurchaseDialog.OnConfirmListener {
    private final EffectLocationListener callback;

    public EffectDialogCallback(EffectLocationListener dialog) {
        this.callback = dialog;
    }

    @Override
    public void onConfirm() {
        callback.checkVipPermission();
    }
}
