package com.selvanex.teldedex.module.iap.business.purchase;

import android.app.Activity;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.selvanex.teldedex.module.iap.IapManager3;

import java.util.List;

import unnamed.AppStringIds;

/**
 * A purchase prompt for the premium functions and templates a project uses: continuing opens the
 * VIP membership page for them, reported under the given source.
 */
public class PurchaseRequest {
    private final Activity activity;
    private final List<Integer> functionIds;
    private final List<String> ttids;
    private final String from;

    public PurchaseRequest(Activity activity, List<Integer> functionIds, List<String> ttids, String from) {
        this.activity = activity;
        this.functionIds = functionIds;
        this.ttids = ttids;
        this.from = from;
    }

    public MaterialDialog build() {
        return new MaterialDialog.Builder(activity)
                .content(AppStringIds.IAP_BECOME_VIP_UNLOCK_ALL)
                .positiveText(AppStringIds.strComContinue)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        IapManager3.getInstance().launchPurchase(activity, functionIds, ttids, from, -1);
                        dialog.dismiss();
                    }
                })
                .negativeText(AppStringIds.strComCancel)
                .build();
    }
}
