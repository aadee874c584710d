/*
 * Receives the VIP check result for the transition board. When the user is not VIP, it builds and
 * shows a purchase dialog for the transition template category. When that dialog is confirmed,
 * PurchaseDialogListener calls focusDefault, which refocuses the default template on the owner's
 * panel and does nothing if the panel is gone.
 */
package com.selvanex.teldedex.editorx.board.clip.theme;

import com.selvanex.teldedex.editorx.controller.vip.VipController;
import com.selvanex.teldedex.module.iap.IapProduct;
import com.selvanex.teldedex.module.iap.TemplateCategory;
import com.selvanex.teldedex.editorx.iap.dialog.VipPurchaseDialog;

import java.util.ArrayList;

class TransitionVipCallback implements VipController.ResultListener {
    final TransitionTab owner;
    void focusDefault() {
        if (TransitionTab.getPanel(owner) != null) {
            TransitionTab.getPanel(owner).focusDefaultTemplate();
        }
    }

    public static void focusDefault(TransitionVipCallback o) {
        o.focusDefault();
    }

    public TransitionVipCallback(TransitionTab owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(boolean vip, ArrayList<IapProduct> info) {
        if (!vip) {
            TemplateCategory category = TemplateCategory.transition;
            VipPurchaseDialog dialog = new VipPurchaseDialog(TransitionTab.getContext(owner), category.getFrom(), category.getProductType().getId(), TransitionTab.getVipController(owner), new PurchaseDialogListener(this));
            dialog.buildDialog().showWhenReady();
        }
    }
}
