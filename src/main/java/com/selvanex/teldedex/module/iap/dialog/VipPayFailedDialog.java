/*
 * Shows a full-width, bottom-aligned dialog after a failed payment. Each of its three clickable
 * views dismisses it; the two text buttons first notify FailedDialogListener, and a null listener
 * skips that callback.
 */
package com.selvanex.teldedex.module.iap.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvanex.teldedex.xyui.aexport.BaseDialog;

import unnamed.LayoutIds2;
import unnamed.ResStyle;
import unnamed.ViewIds;

public class VipPayFailedDialog extends BaseDialog {
    private View rootView5;
    private ImageView closeIcon;
    private TextView closeButton;
    private TextView retryButton;
    private FailedDialogListener listener;

    public VipPayFailedDialog(Context context, FailedDialogListener listenerA) {
        super(context);
        setWidthRatio(1.0F);
        listener = listenerA;
    }

    @Override
    public void bindClickListeners() {
        bindClickListener(closeButton);
        bindClickListener(closeIcon);
        bindClickListener(retryButton);
    }

    @Override
    public int getWindowAnimations() {
        return ResStyle.bottomDialogAnimation;
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }

    /**
     * The close icon only dismisses. Each text button triggers exactly one listener callback,
     * always followed by dismissal.
     */
    @Override
    public void onButtonClick(View v) {
        if (v.equals(closeButton)) {
            if (listener != null) {
                listener.onRetry();
            }
        } else if (v.equals(retryButton)) {
            if (listener != null) {
                listener.onCancel();
            }
        }
        dismissDialog();
    }

    @Override
    public int getLayoutResource() {
        return LayoutIds2.iap_vip_pay_failed_dialog;
    }

    @Override
    public void initView() {
        rootView5 = getRootView();
        // The view stored as retryButton is the layout's feedback view, and closeButton is the
        // become-VIP view; the click handling above depends on these assignments.
        retryButton = rootView5.findViewById(ViewIds.tvFeedbackId);
        closeIcon = rootView5.findViewById(ViewIds.ivClose);
        closeButton = rootView5.findViewById(ViewIds.tvBtnBecomeVip);
    }

    public interface FailedDialogListener {
        void onRetry();
        void onCancel();
    }
}
