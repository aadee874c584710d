package com.selvanex.teldedex.module.iap.business.vip.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.selvanex.teldedex.module.iap.IapModule;

/**
 * Introduces VIP membership and offers the VIP page, opened with the given source.
 */
public class VipIntroDialog {
    private final Activity activity;
    private final int source;

    public VipIntroDialog(Activity activity, int source) {
        this.activity = activity;
        this.source = source;
    }

    public void show() {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle("VIP")
                .setMessage("VIP members get every theme, effect and font, export without watermark and no ads.")
                .setPositiveButton(com.movisvideo.videomaker.videoeffect.pro.R.string.iap_vip_dialog_open_vip_page, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        IapModule.getInstance().launchVipPage(activity, source);
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
