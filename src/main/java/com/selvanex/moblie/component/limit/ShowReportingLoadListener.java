/*
 * Makes a successful load of an AdEventListener count as a display. onAdStartLoad arms the wrapper
 * with a timestamp, and the first successful onAdLoaded after it updates DisplayLimiter and
 * IntervalLimiter for the placement. It then reports "Middle_Ad_show" with the display type, the
 * placement and, if known, the platform.
 */
package com.selvanex.moblie.component.limit;

import com.selvanex.teldedex.ads.listener.AdEventListener;
import com.selvanex.teldedex.ads.position.AdPositionInfo;
import com.selvanex.moblie.component.ad.message.AdPlatformNames;
import com.selvanex.moblie.component.ad.request.Board;

import java.util.HashMap;

public final class ShowReportingLoadListener implements AdEventListener {

    private Board reporter;
    private int placement;
    private int displayType;
    /**
     * Nonzero only between a start and the following loaded callback. It serves as the arm flag,
     * and its value is never used for timing.
     */
    private long loadStartTime;
    private AdEventListener delegate;

    public ShowReportingLoadListener(final Board reporter, final AdEventListener adsListener,
                                     final int placement,
                                     final int displayType) {
        this.reporter = reporter;
        this.delegate = adsListener;
        this.placement = placement;
        this.displayType = displayType;
    }

    @Override
    public void onAdLoaded(AdPositionInfo ads, boolean success, String errorMessage) {
        if (loadStartTime > 0) {
            // A failed load or a missing reporter still disarms below, but records nothing.
            if (reporter != null && success) {
                HashMap<String, String> report = new HashMap<>();
                report.put("display_type", String.valueOf(displayType));
                report.put("placement", String.valueOf(placement));
                if (ads != null) {
                    report.put("platform", AdPlatformNames.INSTANCE.getPlatformName(ads.providerOrder));
                }
                // 执行一次展示统计，用于限次限时
                DisplayLimiter.view.recordDisplay(placement);
                IntervalLimiter.view.recordDisplayTime(placement);
                // 同时展示上报
                reporter.report("Middle_Ad_show", report);
            }
            loadStartTime = 0L;
        }
        // The delegate gets every loaded callback, counted or not, after the bookkeeping is done.
        delegate.onAdLoaded(ads, success, errorMessage);
    }

    @Override
    public void onAdStartLoad(AdPositionInfo ads) {
        loadStartTime = System.currentTimeMillis();
        delegate.onAdStartLoad(ads);
    }
}
