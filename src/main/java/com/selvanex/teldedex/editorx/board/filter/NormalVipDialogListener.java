/*
 * Confirming the purchase dialog that FilterVipCallback opens for tab 0 resets the normal
 * sub-view's selection through its dispatch method.
 */
package com.selvanex.teldedex.editorx.board.filter;

import com.selvanex.teldedex.editorx.iap.dialog.VipPurchaseDialog;

class NormalVipDialogListener implements VipPurchaseDialog.OnConfirmListener {
    private final FilterVipCallback callback;

    public NormalVipDialogListener(FilterVipCallback filterVipCallback) {
        this.callback = filterVipCallback;
    }

    @Override
    public void onConfirm() {
        FilterVipCallback.dispatchNormalVip(this.callback);
    }
}
