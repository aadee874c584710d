/*
 * Loads, hands over and reports one ad through the AdManager singleton, always using slot number
 * 46. loadAd registers a listener for that slot and then starts the load. When the load finishes,
 * the listener passes the slot's view to the caller unless AdConfig reports 43 as disabled. Show
 * and click reports both build a one-entry map holding the platform name read from the view's tag,
 * and send it to Analytics and to AdReporter. onRelease frees the slot.
 */
package com.selvanex.teldedex.editor.export;

import android.content.Context;
import android.view.View;

import com.selvanex.teldedex.ads.AdConfig;
import com.selvanex.teldedex.ads.listener.AdListener;
import com.selvanex.teldedex.ads.position.AdPositionInfo;
import com.selvanex.teldedex.common.Analytics;
import com.selvanex.teldedex.module.ad.manager.AdManager;
import com.selvanex.teldedex.module.ad.report.AdPlatformNames;
import com.selvanex.teldedex.module.ad.report.AdReporter;

import java.util.HashMap;

class ExportAdController2 {

    private Context context;

    public ExportAdController2(Context context) {
        this.context = context;
    }

    /**
     * The map's only key is "platform", holding the name AdPlatformNames derives from the view's
     * tag, so it is sized for one entry.
     */
    private HashMap<String, String> buildAdParams(View adView) {
        HashMap<String, String> params = new HashMap<>(1);
        params.put("platform", AdPlatformNames.getPlatformName(adView.getTag()));
        return params;
    }

    /**
     * Reached only through performAdClick from the load listener, so a click is reported only for
     * a view that listener already delivered.
     */
    private void reportAdClick(View adView) {
        HashMap<String, String> params = buildAdParams(adView);
        Analytics.onEvent(context, "Ad_Export_B_Click", params);
        AdReporter.reportClick(context, "medium", params.get("platform"));
    }

    public View getAdView() {
        return AdManager.getInstance().getAdView(context, 46);
    }

    /**
     * Unlike reportAdClick, the second AdReporter argument is the event name rather than "medium".
     */
    public void reportAdShow(View adView) {
        HashMap<String, String> params = buildAdParams(adView);
        Analytics.onEvent(context, "Ad_Export_B_Show", params);
        AdReporter.reportShow(context, "Ad_Export_B_Show", params.get("platform"));
    }


    /**
     * The listener must be registered before AdManager.loadAd below, so the load result for slot
     * 46 reaches it.
     */
    public void loadAd(final OnAdViewReadyListener listener) {
        AdManager.getInstance().setAdListener(46, new AdListener() {

            // Stays null unless a view was delivered to a non-null caller listener, because the
            // assignment sits after the short-circuiting listener check.
            private View adView;

            @Override
            public void onAdLoaded(AdPositionInfo position, boolean isAvailable, String adMessage) {
                // While this config switch is on, a finished load is ignored and the caller is
                // never called back.
                if (AdConfig.isAdDisabled(43)) {
                    return;
                }
                if (listener != null && null != (adView = getAdView())) {
                    listener.onAdViewReady(adView);
                }
            }

            // A click that arrives before any view was delivered is dropped without a report.
            public void onAdClicked(AdPositionInfo position) {
                if (this.adView != null) {
                    performAdClick(ExportAdController2.this, adView);
                }
            }

            @Override
            public void onAdStartLoad(AdPositionInfo position) {
            }
        });
        AdManager.getInstance().loadAd(context, 46);
    }

    public static void performAdClick(ExportAdController2 controller, View adView) {
        controller.reportAdClick(adView);
    }

    /**
     * ExportProgressDialog calls this from its dismiss listener to free slot 46.
     */
    public void onRelease() {
        AdManager.getInstance().releaseAd(46);
    }

    public interface OnAdViewReadyListener {
        void onAdViewReady(View adView);
    }
}
