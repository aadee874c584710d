/*
 * Shows a full-width, bottom-aligned confirmation after a successful payment. The confirm button
 * is labelled with the constructor's message, and an optional title and description can be added.
 * setTitle and setDescription only store values, which initView reads once; calls made after the
 * views are set up do not update them.
 */
package com.selvanex.teldedex.module.iap.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvanex.teldedex.xyui.aexport.BaseDialog;

import unnamed.LayoutIds2;
import unnamed.ResStyle;
import unnamed.ViewIds;

public class VipPaySuccessDialog extends BaseDialog {
    private View rootView6;
    private ImageView iconView;
    private TextView confirmButton;
    private TextView titleView;
    private TextView descView;
    private SuccessDialogListener listener;
    private CharSequence mTitle;
    /**
     * Used as the confirm button's label, not as body text.
     */
    private String message;
    private CharSequence description;

    public VipPaySuccessDialog(Context context, String message, SuccessDialogListener listener) {
        super(context);
        setWidthRatio(1.0F);
        this.listener = listener;
        this.message = message;
    }

    public void setTitle(CharSequence title) {
        mTitle = title;
    }

    public void setDescription(CharSequence desc) {
        description = desc;
    }

    @Override
    public void bindClickListeners() {
        bindClickListener(confirmButton);
        bindClickListener(iconView);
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
     * Only the confirm button calls onConfirm; the icon just dismisses, and a null listener is
     * skipped.
     */
    @Override
    public void onButtonClick(View v) {
        if (v.equals(confirmButton)) {
            if (listener != null) {
                listener.onConfirm();
            }
        }
        dismissDialog();
    }

    @Override
    public int getLayoutResource() {
        return LayoutIds2.iap_vip_pay_success_dialog;
    }

    @Override
    public void initView() {
        rootView6 = getRootView();
        iconView = rootView6.findViewById(ViewIds.ivClose);
        confirmButton = rootView6.findViewById(ViewIds.tvBtnBecomeVip);
        confirmButton.setText(message);
        // A null or empty title leaves the layout's title view untouched; the description below
        // works the same way.
        if (!TextUtils.isEmpty(mTitle)) {
            titleView = rootView6.findViewById(ViewIds.textTitle);
            titleView.setText(mTitle);
        }
        if (!TextUtils.isEmpty(description)) {
            descView = rootView6.findViewById(ViewIds.text_desc);
            descView.setText(description);
        }
    }

    public interface SuccessDialogListener {
        void onConfirm();
    }
}
