/*
 * Shows a bottom-anchored purchase dialog for one product and routes its button clicks. The
 * constructor stores the product id and name, a VipController and a confirm listener. initView
 * looks up the close icon, buy button and cancel button in the root view, and bindClickListeners
 * registers all three. onButtonClick sends the buy button to the controller's showLink and the
 * cancel button to the listener, and every click then dismisses the dialog.
 */
package com.selvanex.teldedex.editorx.iap.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvanex.teldedex.editorx.controller.vip.VipController;
import com.selvanex.teldedex.xyui.aexport.BaseDialog;

import unnamed.LayoutIds2;
import unnamed.ResStyle;
import unnamed.ViewIds;

public class VipPurchaseDialog extends BaseDialog {

    private ImageView iconView;
    private TextView cancelButton;
    private TextView buyButton;

    private VipController vipController;
    private String productId;
    private String productName;
    private OnConfirmListener confirmListener;

    public VipPurchaseDialog(Context context, String productId, String productName, VipController vipController, OnConfirmListener onConfirmListener) {
        super(context);

        setWidthRatio(1.0F);

        this.vipController = vipController;
        this.productId = productId;
        this.productName = productName;
        confirmListener = onConfirmListener;
    }

    @Override
    public void bindClickListeners() {
        bindClickListener(iconView);
        bindClickListener(buyButton);
        bindClickListener(cancelButton);
    }

    @Override
    public int getWindowAnimations() {
        return ResStyle.bottomDialogAnimation;
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public void onButtonClick(View view) {
        if (view.equals(buyButton)) {
            vipController.showLink(productId, productName);
        } else if (view.equals(cancelButton)) {
            confirmListener.onConfirm();
        }
        // This runs after either branch, so every click closes the dialog. After a buy or cancel
        // click, the dialog is gone by the time the controller or listener call has returned.
        dismissDialog();
    }

    @Override
    public int getLayoutResource() {
        return LayoutIds2.editorxDialogVipContainFunc;
    }

    @Override
    public void initView() {
        // Each lookup is cast to ImageView or TextView. The layout must hold views of those types
        // under these ids, or the cast throws.
        iconView = (ImageView) getRootView().findViewById(ViewIds.ivClose);
        buyButton = (TextView) getRootView().findViewById(ViewIds.tvPayFunc);
        cancelButton = (TextView) getRootView().findViewById(ViewIds.tvRemoveVipFunc);
    }

    public interface OnConfirmListener {
        void onConfirm();
    }
}
