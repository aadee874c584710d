/*
 * Decides whether the editor preview should show a watermark, reports the answer through
 * WatermarkListener, and opens the purchase flow for the watermark product. The activity is held
 * through a WeakReference so the controller does not keep it alive, and both public actions return
 * silently once it has been collected. Set the listener before calling checkWatermark, or the
 * result is dropped.
 */
package com.selvanex.teldedex.editor.preview.watermark;

import android.app.Activity;

import com.selvanex.teldedex.VideoModuleService;
import com.selvanex.teldedex.AppDialogManager;
import com.selvanex.teldedex.common.model.AppStateModel;
import com.selvanex.teldedex.editor.permission.AccessChecker;
import com.selvanex.teldedex.editor.permission.AccessParam;
import com.selvanex.teldedex.module.iap.IapStateAccess;
import com.selvanex.teldedex.module.iap.IapVipTypes;
import com.selvanex.teldedex.module.iap.IapManager3;
import com.selvanex.teldedex.module.iap.business.bbbb.IapProductType;
import com.selvanex.teldedex.sdk.editor.project.EffectProjectMgr;

import java.lang.ref.WeakReference;

public class WatermarkController {

    private WeakReference<Activity> activityRef;
    private EffectProjectMgr project;
    private WatermarkListener listener;

    public WatermarkController(Activity activity, EffectProjectMgr project) {
        this.activityRef = new WeakReference<>(activity);
        this.project = project;
    }

    public void setListener(WatermarkListener listener) {
        this.listener = listener;
    }

    public void checkWatermark() {
        Activity ctx = activityRef.get();
        if (ctx == null) {
            return;
        }

        boolean shouldShow = false;
        // Outside China the answer depends only on the access check for parameter C1: without
        // access the watermark is shown.
        if (!AppStateModel.getInstance().isInChina()) {
            AccessParam accessParam = new AccessParam("C1");
            if (!AccessChecker.hasAccess(ctx, accessParam)) {
                shouldShow = true;
            }
            if (listener != null) {
                listener.onWatermarkChecked(shouldShow);
            }
        } else {
            if (AppStateModel.getInstance().isInChina()) {
                AccessParam accessParam = new AccessParam("C1");
                if (project != null) {
                    accessParam.projectData = project.getProjectData();
                }
                VideoModuleService videoModuleService = AppDialogManager.getInstance().getVideoModuleService();
                // In China the watermark stays hidden only when the video module service is
                // available and the watermark product is recorded as purchased; any other case
                // sets shouldShow to true.
                if (videoModuleService != null && IapStateAccess.getVipState().isGoodsPurchased(IapProductType.WATER_MARK.getId())) { }
                else {
                    shouldShow = true;
                }
                if (listener != null) {
                    listener.onWatermarkChecked(shouldShow);
                }
            } else {
                if (listener != null) {
                    listener.onWatermarkChecked(shouldShow);
                }
            }
        }

    }

    public void showWatermarkPurchase() {
        Activity ctx = activityRef.get();
        if (ctx == null) {
            return;
        }
        // Starts the purchase of the watermark product under the platinum VIP type, tagged with
        // the source string watermark.
        IapManager3.getInstance().launchPurchase(ctx, IapVipTypes.getPlatinumVipType(), IapProductType.WATER_MARK.getId(), "watermark", -1);
    }

    public interface WatermarkListener {
        void onWatermarkChecked(boolean enable);
    }

    /**
     * Must be the last call, because checkWatermark and showWatermarkPurchase both dereference
     * activityRef, which this sets to null.
     */
    public void release() {
        this.listener = null;
        this.project = null;
        this.activityRef = null;
    }

}
