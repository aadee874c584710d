package com.selvanex.teldedex.module.iap.business.vip.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.selvanex.teldedex.module.iap.IapModule;

import unnamed.AppStringIds;

/**
 * Shown after a restore found purchases that do not make the user VIP: it says so and offers the
 * VIP page, opened with the source the restore came from.
 */
public final class VipDialog {
    private Activity activity;
    private final String source;
    private AlertDialog dialog;
    private DialogInterface.OnDismissListener dismissListener;

    public VipDialog(Activity activity, String source) {
        this.activity = activity;
        this.source = source;
    }

    public void setDismissListener(DialogInterface.OnDismissListener listener) {
        dismissListener = listener;
        if (dialog != null) {
            dialog.setOnDismissListener(listener);
        }
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public void show() {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (dialog == null) {
            dialog = new AlertDialog.Builder(activity)
                    .setTitle(AppStringIds.xiaoying_str_iap_restore)
                    .setMessage(AppStringIds.iap_vip_restore_empty_vip_info)
                    .setPositiveButton(com.movisvideo.videomaker.videoeffect.pro.R.string.iap_vip_dialog_open_vip_page, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface d, int which) {
                            int from = -1;
                            try {
                                from = Integer.parseInt(source);
                            } catch (NumberFormatException ignored) {
                                // a named source opens the page with the default source
                            }
                            IapModule.getInstance().launchVipPage(activity, from);
                        }
                    })
                    .setNegativeButton(android.R.string.cancel, null)
                    .create();
            dialog.setOnDismissListener(dismissListener);
        }
        dialog.show();
    }

    /** Drops the dialog and the activity it was built for. */
    public void release() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
        activity = null;
    }
}
