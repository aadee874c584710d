/*
 * Confirm callback for the VIP purchase dialog. On confirm, it passes the ThemeBoardTab given at
 * construction to ThemeBoardTab.callDetach.
 */
package com.selvanex.teldedex.editorx.board.subtitle;

import com.selvanex.teldedex.editorx.iap.dialog.VipPurchaseDialog;

class PurchaseDialogListener implements VipPurchaseDialog.OnConfirmListener {
            private final ThemeBoardTab tab;

            public PurchaseDialogListener(final ThemeBoardTab tab) {
                this.tab = tab;
            }

            @Override
            public void onConfirm() {
                ThemeBoardTab.callDetach(tab);
            }
        }
