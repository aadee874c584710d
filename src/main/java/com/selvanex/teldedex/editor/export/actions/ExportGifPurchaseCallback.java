/*
 * Starts the export once a reward-ad dialog reports a reward, by calling
 * ExportFlowController.gotoExportFromFragment with the activity, intent model, export type and GIF
 * model captured at construction. The dialog passes nothing in, so every reward fires the same
 * call with the same values.
 */
package com.selvanex.teldedex.editor.export.actions;

import androidx.fragment.app.FragmentActivity;

import com.selvanex.teldedex.module.iap.business.vip.RewardAdDialog;
import com.selvanex.teldedex.router.editor.export.model.ExportActIntentModel;
import com.selvanex.mobile.engine.model.GifExpModel;

class ExportGifPurchaseCallback implements RewardAdDialog.RewardCallback {
    private final FragmentActivity activity;
    private final ExportActIntentModel intentModel;
    private final int exportType;
    private final GifExpModel gifModel;

    public ExportGifPurchaseCallback(FragmentActivity activity, ExportActIntentModel intentModel, int exportType, GifExpModel gifModel) {
        this.activity = activity;
        this.intentModel = intentModel;
        this.exportType = exportType;
        this.gifModel = gifModel;
    }

    @Override
    public void onRewarded() {
        ExportFlowController.gotoExportFromFragment(activity, intentModel, exportType, gifModel);
    }
}
