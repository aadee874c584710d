package com.selvanex.teldedex.helper;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;

/**
 * One app-wide waiting dialog: showProgress replaces any dialog still shown.
 */
public final class ProgressDialogHelper {
    private static ProgressDialog dialog;

    private ProgressDialogHelper() {
    }

    public static void showProgress(Activity activity, int messageRes, DialogInterface.OnCancelListener onCancel, boolean cancelable) {
        dismissProgress();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        ProgressDialog progress = new ProgressDialog(activity);
        if (messageRes > 0) {
            progress.setMessage(activity.getString(messageRes));
        }
        progress.setCancelable(cancelable);
        progress.setCanceledOnTouchOutside(false);
        progress.setOnCancelListener(onCancel);
        progress.show();
        dialog = progress;
    }

    public static void dismissProgress() {
        ProgressDialog progress = dialog;
        dialog = null;
        if (progress != null && progress.isShowing()) {
            try {
                progress.dismiss();
            } catch (IllegalArgumentException e) {
                // The window of its activity is already gone.
            }
        }
    }

    public static void showProgress(Activity activity, boolean cancelable) {
        showProgress(activity, com.movisvideo.videomaker.videoeffect.pro.R.string.xiaoying_str_com_loading, null, cancelable);
    }
}
