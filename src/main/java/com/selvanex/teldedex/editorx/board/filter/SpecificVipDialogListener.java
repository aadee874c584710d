/*
 * Confirming the purchase dialog that FilterVipCallback opens for tab 1 resets the specific
 * sub-view to its default through the dispatch method.
 */
package com.selvanex.teldedex.editorx.board.filter;

import com.selvanex.teldedex.editorx.iap.dialog.VipPurchaseDialog;

class SpecificVipDialogListener implements VipPurchaseDialog.OnConfirmListener {
    private final FilterVipCallback callback;

    public SpecificVipDialogListener(FilterVipCallback filterVipCallback) {
        this.callback = filterVipCallback;
    }

    @Override
    public void onConfirm() {
        FilterVipCallback.dispatchSpecificVip(this.callback);
    }
}
