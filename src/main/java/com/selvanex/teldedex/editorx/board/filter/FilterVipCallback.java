/*
 * Handles the purchase check result for the board's done icon. When the result flag is false it
 * opens a purchase dialog chosen by the current tab, and that dialog's confirm listener can call
 * back in through the static dispatch methods to reset the matching sub-view. It reaches the board
 * through the click listener that created it.
 */
package com.selvanex.teldedex.editorx.board.filter;

import com.selvanex.teldedex.editorx.controller.vip.VipController;
import com.selvanex.teldedex.module.iap.IapProduct;
import com.selvanex.teldedex.module.iap.TemplateCategory;
import com.selvanex.teldedex.xyui.aexport.BaseDialog;
import com.selvanex.teldedex.editorx.iap.dialog.VipPurchaseDialog;

import java.util.ArrayList;

class FilterVipCallback implements VipController.ResultListener {
    final FilterVipClickListener clickListener;

    public FilterVipCallback(FilterVipClickListener filterVipClickListener) {
        this.clickListener = filterVipClickListener;
    }

    /**
     * Confirm actions, each skipped when its sub-view was never created: the normal view resets
     * its selection, the specific view resets to default, and the parameter view selects its tab
     * 0.
     */
    private void applyNormalVip() {
        if (FilterBoard.getNormalSubView(this.clickListener.board) != null) {
            FilterBoard.getNormalSubView(this.clickListener.board).resetSelection();
        }
    }

    private void applySpecificVip() {
        if (FilterBoard.getSpecificSubView(this.clickListener.board) != null) {
            FilterBoard.getSpecificSubView(this.clickListener.board).resetToDefault();
        }
    }

    private void applyParamVip() {
        if (FilterBoard.getParamAdjustSubView(this.clickListener.board) != null) {
            FilterBoard.getParamAdjustSubView(this.clickListener.board).selectTab(0, true);
        }
    }

    /**
     * Static bridges the dialog listener classes use to run the private actions.
     */
    public static void dispatchNormalVip(FilterVipCallback callback) {
        callback.applyNormalVip();
    }

    public static void dispatchSpecificVip(FilterVipCallback callback) {
        callback.applySpecificVip();
    }

    public static void dispatchParamVip(FilterVipCallback callback) {
        callback.applyParamVip();
    }

    @Override
    public void onResult(boolean z, ArrayList<IapProduct> arrayList) {
        BaseDialog vipPurchaseDialog;
        if (!z) {
            int currentTab = FilterBoard.getCurrentTab(this.clickListener.board);
            if (currentTab == 0) {
                TemplateCategory templateCategory = TemplateCategory.filter;
                vipPurchaseDialog = new VipPurchaseDialog(FilterBoard.getContextForDialog(this.clickListener.board), templateCategory.getFrom(), templateCategory.getProduct().getId(), FilterBoard.getVipController(this.clickListener.board), new NormalVipDialogListener(this));
            } else if (currentTab != 1) {
                if (currentTab != 2) {
                    return;
                }
                TemplateCategory templateCategory2 = TemplateCategory.adjustment;
                vipPurchaseDialog = new VipPurchaseDialog(FilterBoard.getContextForVip(this.clickListener.board), templateCategory2.getFrom(), templateCategory2.getProduct().getId(), FilterBoard.getVipControllerForParam(this.clickListener.board), new FilterPanelCallbackAdapter(this));
            } else {
                TemplateCategory templateCategory3 = TemplateCategory.filter;
                vipPurchaseDialog = new VipPurchaseDialog(FilterBoard.getContextForTitle(this.clickListener.board), templateCategory3.getFrom(), templateCategory3.getProduct().getId(), FilterBoard.getVipControllerForSpecific(this.clickListener.board), new SpecificVipDialogListener(this));
            }
            // Each branch that reaches this line has assigned the dialog, so it is built and shown
            // exactly once.
            vipPurchaseDialog.buildDialog().showWhenReady();
        }
    }
}
