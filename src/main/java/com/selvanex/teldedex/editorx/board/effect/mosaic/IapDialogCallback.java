/*
 * When the purchase dialog is confirmed, passes the list given at construction to the stored
 * MosaicVipCallback's applyResult.
 */
package com.selvanex.teldedex.editorx.board.effect.mosaic;

import java.util.ArrayList;

import com.selvanex.teldedex.editorx.iap.dialog.VipPurchaseDialog;

class IapDialogCallback implements VipPurchaseDialog.OnConfirmListener {
    private final MosaicBoardView.MosaicVipCallback callback;
    private final ArrayList items;

    public IapDialogCallback(MosaicBoardView.MosaicVipCallback callback, ArrayList items) {
        this.callback = callback;
        this.items = items;
    }

    @Override
    public void onConfirm() {
        callback.applyResult(items);
    }
}
