/*
 * Holds a KitBoard and the clicked view through the payment check, then passes the VIP result and
 * that view to KitBoard's template save step.
 */
package com.selvanex.teldedex.editorx.board.kit;

import android.view.View;

import unnamed.PurchaseCheck;

class ExportResultListener implements PurchaseCheck.PayCheckCallback {
    private final KitBoard board;
    private final View view;

    public ExportResultListener(KitBoard board, View view) {
        this.board = board;
        this.view = view;
    }

    @Override
    public void onPayChecked(boolean isVip) {
        KitBoard.forwardSaveTemplate(board, view, isVip);
    }
}
