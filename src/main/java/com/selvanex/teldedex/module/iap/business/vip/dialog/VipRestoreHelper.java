/*
 * Turns a restore result into user feedback. A result other than 1 shows the empty-info toast.
 * Otherwise a current VIP gets the status-update toast and a gold VIP gets the gold toast. Only a
 * user who is neither reaches the dialog path, which reuses the single static VipDialog and shows
 * it unless it is already showing.
 */
package com.selvanex.teldedex.module.iap.business.vip.dialog;

import android.app.Activity;
import android.content.DialogInterface;

import com.selvanex.teldedex.common.ToastUtils;
import com.selvanex.teldedex.module.iap.IapStateAccess;
import com.selvanex.teldedex.module.iap.business.vip.VipManager;

import unnamed.AppStringIds;

public class VipRestoreHelper {

    private static VipDialog currentDialog = null;

    public static VipDialog getCurrentDialog() {
        return currentDialog;
    }

    public static VipDialog setCurrentDialog(VipDialog vipDialog) {
        return currentDialog = vipDialog;
    }

    public static void onRestoreResult(Activity activity, int restoreResult, String source) {
        if (restoreResult != 1) {
            ToastUtils.show(activity, AppStringIds.iap_vip_restore_empty_vip_info, 0);
        } else if (IapStateAccess.getVipState().isVip()) {
            ToastUtils.show(activity, AppStringIds.xiaoying_str_vip_status_update, 0);
        } else {
            if (VipManager.isGoldVip(activity)) {
                ToastUtils.show(activity, AppStringIds.xiaoying_str_vip_restore_verify_gold, 0);
                return;
            }
            // Created lazily with this call's activity and source, and reused by later calls until
            // it is dismissed.
            if (currentDialog == null) {
                currentDialog = new VipDialog(activity, source);
                currentDialog.setDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        // Releasing and clearing the dialog on dismiss makes the next restore
                        // build a new one for its own activity.
                        getCurrentDialog().release();
                        setCurrentDialog(null);
                    }
                });
            }
            if (currentDialog.isShowing()) {
                return;
            }
            currentDialog.show();
        }
    }
}
