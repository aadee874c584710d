/*
 * Runs the retention dialog that appears after a cancelled payment. Confirming starts a new
 * payment for the same goods id and handles its result. Closing the dialog without confirming
 * records a "cancel". The single-element pending array tells onHide whether onConfirmCancel
 * already ran.
 */
package com.selvanex.teldedex.module.iap.business.home;

import com.selvanex.teldedex.module.iap.business.home.pricing.GoodsItem;
import com.selvanex.teldedex.module.iap.business.tracker.IapTracker;
import com.selvanex.teldedex.module.iap.dialog.VipPayCancelDialog;
import com.selvanex.teldedex.module.iap.IapManager3;
import com.selvanex.teldedex.videoinapp.payment.PayCallback;
import com.selvanex.teldedex.videoinapp.payment.PayResult;

class PurchaseCallback implements VipPayCancelDialog.CancelDialogListener {
    final VipHomeFragment2 fragment;
    /**
     * Created as {true} by launchLoginPurchaseFlow. onConfirmCancel sets it to false.
     */
    final boolean[] pending;

    public PurchaseCallback(final VipHomeFragment2 vipHomeFragment2, final boolean[] confirmed) {
        this.fragment = vipHomeFragment2;
        this.pending = confirmed;
    }

    @Override
    public void onConfirmCancel(final String goodsId) {
        // Clearing the flag first means a later onHide does not also track "cancel" for a dialog
        // the user confirmed.
        this.pending[0] = false;
        IapTracker.trackRetainDialog("purchase", goodsId);
        VipHomeFragment2.launchPaymentOf(this.fragment, goodsId, new PayCallback() {
            @Override
            public void onResult(final PayResult payResult, final String params) {
                // The result is tracked only after a retention or login dialog has set
                // loginRequested. It is tracked once per fragment, because vipChecked is latched
                // true here. On success the tracked second id is the fragment's current selection,
                // which can differ from goodsId.
                if (VipHomeFragment2.isLoginRequested(PurchaseCallback.this.fragment) && !VipHomeFragment2.isVipChecked(PurchaseCallback.this.fragment)) {
                    VipHomeFragment2.setVipChecked(PurchaseCallback.this.fragment, true);
                    String s2 = null;
                    String s3;
                    if (payResult != null) {
                        if (payResult.isSuccess()) {
                            s2 = VipHomeFragment2.getSelectedGoodsId(PurchaseCallback.this.fragment);
                            s3 = "success";
                        }
                        else if (VipHomeFragment2.isPaymentCancelledOf(PurchaseCallback.this.fragment, payResult)) {
                            s3 = "cancel";
                        }
                        else {
                            s3 = "fail";
                        }
                    }
                    else {
                        s3 = "fail";
                    }
                    IapTracker.trackPurchaseResult(s3, goodsId, s2);
                }
                if (payResult == null) {
                    return;
                }
                if (payResult.isSuccess()) {
                    IapManager3.getInstance().restoreGoodsAndPurchaseInfo();
                    VipHomeFragment2.showPurchaseConfirmDialogOf(PurchaseCallback.this.fragment, goodsId);
                }
                // The fragment's goodsList is scanned and every entry whose id equals goodsId is
                // marked purchaseState 1, so duplicate ids are all updated. Only a payment that is
                // neither successful nor cancelled reaches the retry dialog. A cancel ends here
                // silently.
                if (!VipHomeFragment2.isNotPurchased(PurchaseCallback.this.fragment, goodsId) && payResult.isSuccess()) {
                    for (int i = 0; i < VipHomeFragment2.getGoodsList(PurchaseCallback.this.fragment).size(); ++i) {
                        if (goodsId.equals(((GoodsItem) VipHomeFragment2.getGoodsList(PurchaseCallback.this.fragment).get(i)).goodsId)) {
                            ((GoodsItem) VipHomeFragment2.getGoodsList(PurchaseCallback.this.fragment).get(i)).purchaseState = 1;
                        }
                    }
                    VipHomeFragment2.updateButtonState(PurchaseCallback.this.fragment, "");
                }
                else if (VipHomeFragment2.isPaymentFailureOf(PurchaseCallback.this.fragment, payResult)) {
                    VipHomeFragment2.showRetryDialog(PurchaseCallback.this.fragment, goodsId);
                }
            }
        });
    }

    @Override
    public void onHide(final String s) {
        // The flag is still true only if the user never confirmed. In that case vipChecked is
        // latched, so no later purchase result is tracked, and the dismissal is recorded.
        if (this.pending[0]) {
            VipHomeFragment2.setVipChecked(this.fragment, true);
            IapTracker.trackRetainDialog("cancel", s);
        }
    }
}
