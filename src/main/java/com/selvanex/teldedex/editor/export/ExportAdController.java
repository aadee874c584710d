/*
 * Shows an export ad for ad position 43 through the shared AdManager: showAd registers a load
 * listener, then starts a load. The listener passes a ready view to the AdCallback or reports the
 * ad unavailable, and may reload, capped by the configured export limit through showCount. reset
 * clears the listener, the loaded ad and the count.
 */
package com.selvanex.teldedex.editor.export;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.selvanex.teldedex.ads.listener.AdLoadListener;
import com.selvanex.teldedex.ads.position.AdPositionInfo;
import com.selvanex.teldedex.app.config.AppConfig;
import com.selvanex.teldedex.module.iap.payment.IapService;

public class ExportAdController {

    public interface AdCallback {
        void onAdViewReady(View adView);
        void onAdUnavailable();
    }

    public interface VisibilityChecker {
        boolean isShowing();
    }

    /**
     * Counts reloads made by tryLoadAd; the first load started in showAd is not counted.
     */
    private int showCount = 0;
    private VisibilityChecker checker;

    public ExportAdController(VisibilityChecker checker) {
        this.checker = checker;
    }

    public void showAd(final Activity activity, final AdCallback callback) {
        com.selvanex.teldedex.module.ad.manager.AdManager.getInstance().setAdListener(43, new AdLoadListener() {
            @Override
            public void onAdStartLoad(AdPositionInfo positionInfo) {
            }

            @Override
            public void onAdLoaded(AdPositionInfo positionInfo, boolean success, String error) {
                // Results that arrive after the host is hidden are dropped, with no callback and
                // no reload.
                if (!checker.isShowing()) {
                    return;
                }

                if (success) {
                    final View adView = com.selvanex.teldedex.module.ad.manager.AdManager.getInstance().getAdView(activity, 43);
                    if (adView != null) {
                        callback.onAdViewReady(adView);
                        return;
                    } else {
                        callback.onAdUnavailable();
                    }
                } else {
                    callback.onAdUnavailable();

                    // A failed load reloads only when IapService accepts the error as a valid
                    // code, while a success with a null view always falls through to a reload.
                    if (!IapService.getInstance().isValidCode(error)) {
                        return;
                    }
                }
                tryLoadAd(activity);
            }

            public void onAdClicked(AdPositionInfo positionInfo) {
            }
        });
        com.selvanex.teldedex.module.ad.manager.AdManager.getInstance().loadAd((Context) activity, 43);
    }

    // Loads the ad again while the configured load limit is not reached
    private void tryLoadAd(Activity activity) {
        // With a limit of 2, reloads run at showCount 0 and 1; the next attempt sees remain 0 and
        // stops.
        int remain = AppConfig.getInstance().getExportAdLoadLimit() - showCount;
        if(remain <= 0){
            return;
        }
        showCount++;
        com.selvanex.teldedex.module.ad.manager.AdManager.getInstance().loadAd((Context) activity, 43);
    }

    public void reset(){
        com.selvanex.teldedex.module.ad.manager.AdManager.getInstance().setAdListener(43, null);
        com.selvanex.teldedex.module.ad.manager.AdManager.getInstance().releaseAd(43);
        showCount = 0;
    }
}
