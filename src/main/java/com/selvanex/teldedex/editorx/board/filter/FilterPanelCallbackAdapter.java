/*
 * Connects the VIP purchase dialog's confirm callback to a FilterVipCallback: onConfirm passes the
 * held panel to the static dispatchParamVip.
 */
package com.selvanex.teldedex.editorx.board.filter;

import com.selvanex.teldedex.editorx.iap.dialog.VipPurchaseDialog;

class FilterPanelCallbackAdapter implements VipPurchaseDialog.OnConfirmListener {
    private final FilterVipCallback panel;

    public FilterPanelCallbackAdapter(FilterVipCallback panel2) {
        this.panel = panel2;
    }

    @Override
    public void onConfirm() {
        FilterVipCallback.dispatchParamVip(this.panel);
    }
}
