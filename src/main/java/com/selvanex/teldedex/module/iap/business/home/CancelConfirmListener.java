/*
 * Handles the two outcomes of the retention dialog that the VIP home page shows after a
 * cancel-coded payment result. Choosing to buy starts a new payment for the same goods. Its
 * callback reports the result to the tracker at most once, reloads purchase info on success, and
 * marks matching rows as purchased. Hiding the dialog without buying records a cancel instead. The
 * one-element pending array, created fresh for each dialog, is the only state the two callbacks
 * share: clearing it in onConfirmCancel is what stops onHide from also logging a cancel.
 */
package com.selvanex.teldedex.module.iap.business.home;

import com.selvanex.teldedex.module.iap.IapManager3;
import com.selvanex.teldedex.module.iap.business.tracker.IapTracker;
import com.selvanex.teldedex.module.iap.dialog.VipPayCancelDialog;
import com.selvanex.teldedex.videoinapp.payment.PayCallback;
import com.selvanex.teldedex.videoinapp.payment.PayResult;

class CancelConfirmListener implements VipPayCancelDialog.CancelDialogListener {

    final VipHomeFragment outerInst;
    // pending[0] stays true until the user chooses to purchase
    final boolean[] pending;

    public CancelConfirmListener(final VipHomeFragment vipHomeFragment, final boolean[] pending) {
        this.outerInst = vipHomeFragment;
        this.pending = pending;
    }

    @Override
    public void onConfirmCancel(final String goodsId) {
        // Cleared first so that hiding this dialog later does not also set the VIP flag and log a
        // cancel.
        pending[0] = false;
        IapTracker.trackRetainDialog("purchase", goodsId);
        VipHomeFragment.purchaseWithCallback(outerInst, goodsId, new PayCallback() {
            @Override
            public void onResult(PayResult payResult, String extra) {
                // The vipDetected flag also works as a latch for result reporting. The first
                // result while purchasing is tracked and then the latch closes, so repeat
                // callbacks log nothing.
                if (VipHomeFragment.isPurchasing(outerInst) && !VipHomeFragment.isVipDetected(outerInst)) {
                    VipHomeFragment.setVipDetected(outerInst, true);
                    String selectedGoodsId = null;
                    String status;
                    if (payResult != null) {
                        if (payResult.isSuccess()) {
                            // Only a successful payment sends the page's current selection next to
                            // the paid goods id; cancel and fail send null.
                            selectedGoodsId = VipHomeFragment.selectedGoodsIdOf(outerInst);
                            status = "success";
                        } else if (VipHomeFragment.checkPayResultOf(outerInst, payResult)) {
                            status = "cancel";
                        } else {
                            status = "fail";
                        }
                    } else {
                        status = "fail";
                    }
                    IapTracker.trackPurchaseResult(status, goodsId, selectedGoodsId);
                }
                if (payResult == null) {
                    return;
                }
                if (payResult.isSuccess()) {
                    IapManager3.getInstance().restoreGoodsAndPurchaseInfo();
                }
                // Rows are marked purchased only when the VIP state already counts the goods as
                // owned. Every row whose id matches gets state 1, and then the pay button is
                // redrawn.
                if (!VipHomeFragment.isUnpurchased(outerInst, goodsId) && payResult.isSuccess()) {
                    for (int i = 0; i < VipHomeFragment.getGoodsList(outerInst).size(); i++) {
                        if (goodsId.equals(VipHomeFragment.getGoodsList(outerInst).get(i).goodsId)) {
                            VipHomeFragment.getGoodsList(outerInst).get(i).purchaseState = 1;
                        }
                    }
                    VipHomeFragment.refreshPayButton(outerInst);
                }
            }
        });
    }

    @Override
    public void onHide(String goodsId) {
        if (pending[0]) {
            VipHomeFragment.setVipDetected(outerInst, true);
            IapTracker.trackRetainDialog("cancel", goodsId);
        }
    }
}
