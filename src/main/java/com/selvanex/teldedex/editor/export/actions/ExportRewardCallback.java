/*
 * Passes the end of a rewarded video ad to ExportFlowController.onAdFinished, adding the export
 * context captured at construction. The ad position and the rewarded flag come from the ad layer
 * and are passed on unchanged, so the controller decides what to do when no reward was earned.
 */
package com.selvanex.teldedex.editor.export.actions;

import androidx.fragment.app.FragmentActivity;

import com.selvanex.teldedex.ads.position.AdPositionInfo;
import com.selvanex.teldedex.ads.listener.AdCallback;
import com.selvanex.teldedex.router.editor.export.model.ExportActIntentModel;
import com.selvanex.mobile.engine.model.GifExpModel;

class ExportRewardCallback implements AdCallback {
    private final ExportActIntentModel intentModel;
    private final FragmentActivity activity;
    private final int exportType;
    private final GifExpModel gifModel;

    public ExportRewardCallback(ExportActIntentModel intentModel, FragmentActivity activity, int exportType, GifExpModel gifModel) {
        this.intentModel = intentModel;
        this.activity = activity;
        this.exportType = exportType;
        this.gifModel = gifModel;
    }

    public void onVideoReward(AdPositionInfo adPosition, boolean rewarded) {
        ExportFlowController.onAdFinished(intentModel, activity, exportType, gifModel, adPosition, rewarded);
    }
}
