/*
 * Handles the watch-ad choice of a VipExportDialog, the only callback method implemented here. It
 * calls ExportFlowController.gotoExportWithAd with the activity, intent model and export type
 * captured at construction.
 */
package com.selvanex.teldedex.editor.export.actions;

import androidx.fragment.app.FragmentActivity;

import com.selvanex.teldedex.module.iap.business.vip.VipExportDialog;
import com.selvanex.teldedex.router.editor.export.model.ExportActIntentModel;

class ExportPurchaseCallback implements VipExportDialog.Callback {
    private final FragmentActivity activity;
    private final ExportActIntentModel intentModel;
    private final int exportType;

    public ExportPurchaseCallback(FragmentActivity activity, ExportActIntentModel intentModel, int exportType) {
        this.activity = activity;
        this.intentModel = intentModel;
        this.exportType = exportType;
    }

    @Override
    public void onWatchAd() {
        ExportFlowController.gotoExportWithAd(activity, intentModel, exportType);
    }
}
