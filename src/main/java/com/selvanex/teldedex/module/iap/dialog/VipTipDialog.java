/*
 * Bottom-anchored dialog at 92% of the width that shows an export time restriction notice. The
 * remove-restriction button forwards its click to the clickListener inherited from BaseDialog, if
 * one is set, while the cancel button only closes the dialog.
 */
package com.selvanex.teldedex.module.iap.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.selvanex.teldedex.xyui.aexport.BaseDialog;

import unnamed.AppStringIds;
import unnamed.LayoutIds2;
import unnamed.ResStyle;
import unnamed.ViewIds;

public class VipTipDialog extends BaseDialog {

    private TextView confirmButton;
    private TextView cancelButton;

    public VipTipDialog(Context context){
        super(context);
        setWidthRatio(0.92F);
    }

    @Override
    public int getLayoutResource() {
        return LayoutIds2.iapVipDialogExportRestrict;
    }

    @Override
    public void initView() {
        confirmButton = (TextView)getRootView().findViewById(ViewIds.tvRemoveRestrict);
        cancelButton = (TextView)getRootView().findViewById(ViewIds.tvCancelText);

        TextView tvRestrictTime = (TextView)getRootView().findViewById(ViewIds.tvExportRestrictTimeId);
        // The restriction text is built from a format string resource, with the literal "5" as its
        // argument.
        tvRestrictTime.setText(getResources().getString(AppStringIds.strExportWithDurationLimit,"5"));
    }

    @Override
    public void bindClickListeners() {
        bindClickListener(confirmButton);
        bindClickListener(cancelButton);
    }

    @Override
    public int getWindowAnimations() {
        return ResStyle.dialogBottomAnimation;
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public void onButtonClick(View v) {
        // Matches by view id, not by instance, so the cancel button and any other bound view skip
        // the listener and only dismiss.
        if (v.getId() == ViewIds.tvRemoveRestrict) {
            if (clickListener != null) {
                clickListener.onClick(v);
            }
        }
        dismissDialog();
    }
}
