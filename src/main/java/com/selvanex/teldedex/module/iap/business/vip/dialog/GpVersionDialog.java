/*
 * A dialog that cannot be cancelled and shows a version notice with three buttons, each of which
 * runs an optional caller callback and then dismisses the dialog. initUI inflates the layout and
 * installs null callbacks, so every button closes the dialog even when the caller sets nothing.
 * Calling a setter replaces that button's listener, but the dismiss step is kept.
 */
package com.selvanex.teldedex.module.iap.business.vip.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import unnamed.LayoutIds2;
import unnamed.ViewIds;

public class GpVersionDialog extends Dialog {

    private View dialogView;

    public GpVersionDialog(Context context) {
        super(context);
        initUI();
        // Without cancelability the back key does not close the dialog, so only the three buttons
        // dismiss it.
        setCancelable(false);
    }

    private void dismissIfShowing() {
        if (isShowing()) {
            dismiss();
        }
    }

    private void initUI() {
        dialogView = LayoutInflater.from(getContext()).inflate(LayoutIds2.iap_vip_dialog_gp_version_override, null);

        setContentView(dialogView);

        setGetItClickListener(null);
        setCancelClickListener(null);
        setNotTipAgainClickListener(null);
    }

    public void setGetItClickListener(View.OnClickListener onClickListener) {
        dialogView.findViewById(ViewIds.tv_get_it).setOnClickListener(v -> {
            if (onClickListener != null) {
                onClickListener.onClick(v);
            }
            // The caller's callback runs before the dismiss, while the dialog is still showing.
            GpVersionDialog.this.dismissIfShowing();
        });
    }

    public void setCancelClickListener(View.OnClickListener onClickListener) {
        dialogView.findViewById(ViewIds.tvCancelText).setOnClickListener(v -> {
            if (onClickListener != null) {
                onClickListener.onClick(v);
            }
            GpVersionDialog.this.dismissIfShowing();
        });
    }

    public void setNotTipAgainClickListener(View.OnClickListener onClickListener) {
        dialogView.findViewById(ViewIds.tv_not_tip_again).setOnClickListener(v -> {
            if (onClickListener != null) {
                onClickListener.onClick(v);
            }
            GpVersionDialog.this.dismissIfShowing();
        });
    }

    /**
     * findViewById searches the content view set in initUI, so this works any time after the
     * constructor returns.
     */
    public void setContent(String content) {
        ((TextView) findViewById(ViewIds.tvContent)).setText(content);
    }



}
