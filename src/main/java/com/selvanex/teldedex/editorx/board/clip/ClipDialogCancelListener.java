/*
 * Serves as a VipPurchaseDialog confirm listener whose onConfirm calls the static
 * ClipBoardDialogCallback.onDialogCancel, passing the callback instance given at construction; it
 * holds no other state.
 */
package com.selvanex.teldedex.editorx.board.clip;

import com.selvanex.teldedex.editorx.iap.dialog.VipPurchaseDialog;

class ClipDialogCancelListener implements VipPurchaseDialog.OnConfirmListener {
    private final ClipBoardDialogCallback dialogCallback;

    public ClipDialogCancelListener(ClipBoardDialogCallback clipBoardDialogCallback) {
        this.dialogCallback = clipBoardDialogCallback;
    }

    @Override // com.selvanex.teldedex.editorx.iap.dialog.VipPurchaseDialog.OnConfirmListener
    public void onConfirm() {
        ClipBoardDialogCallback.onDialogCancel(this.dialogCallback);
    }
}
