/*
 * Handles the outcome of the VIP purchase check that ClipBgPanel.checkVipAndApply starts. A true
 * result does nothing. A false one shows a purchase dialog for the custom background product, and
 * confirming that dialog runs applyNoBg through VipDialogCloseListener, which sends BG_NONE to the
 * panel's callback and moves the list focus to the matching item.
 */
package com.selvanex.teldedex.editorx.board.clip.bg;

import com.selvanex.teldedex.editorx.controller.vip.VipController;
import com.selvanex.teldedex.editorx.iap.dialog.VipPurchaseDialog;
import com.selvanex.teldedex.module.iap.IapProduct;
import com.selvanex.teldedex.module.iap.TemplateCategory;
import com.selvanex.mobile.engine.model.clip.ClipBgData;

import java.util.ArrayList;

class VipCheckCallback implements VipController.ResultListener {
    final ClipBgPanel panel;

    VipCheckCallback(ClipBgPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onResult(boolean result, ArrayList<IapProduct> productList) {
        if (result) {
            return;
        }
        VipPurchaseDialog vipPurchaseDialog = new VipPurchaseDialog(
                panel.getContext(),
                TemplateCategory.customBg.getFrom(),
                TemplateCategory.customBg.getProduct().getId(),
                ClipBgPanel.getVipController(panel),
                new VipDialogCloseListener(this));
        vipPurchaseDialog.buildDialog().showWhenReady();
    }

    /**
     * Sends BG_NONE with a null item id, then resets the list to the item holding that value; the
     * list must contain it, since its id is read without a null check.
     */
    private void applyNoBg() {
        BackgroundListener listener = (BackgroundListener) panel.getCallback();
        int[] noneColors = ClipBgData.BG_NONE;
        listener.onGradientSelected(null, noneColors, 0, ClipBgPanel.isBgEnabled(panel), true);
        BackgroundItem blankPageModel = ClipBgPanel.getSourceLayout(panel).findSourceModelByValue(noneColors);
        ClipBgPanel.getSourceLayout(panel).resetToGroup(blankPageModel.getId(), true);
    }

    public static void applyNoBgFor(VipCheckCallback callback) {
        callback.applyNoBg();
    }
}
