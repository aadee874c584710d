/*
 * Decorates an AdLoadListener4 so that a successful load counts as a display. After onAdStartLoad
 * stamps a start time, the next successful onAdLoaded records the display in DisplayLimiter and
 * IntervalLimiter and sends a "Middle_Ad_show" event. Every callback is still forwarded to the
 * delegate afterwards.
 */
package com.selvanex.moblie.component.limit;

import com.selvanex.teldedex.ads.listener.AdLoadListener4;
import com.selvanex.teldedex.ads.position.AdPositionInfo;
import com.selvanex.moblie.component.ad.message.AdPlatformNames;
import com.selvanex.moblie.component.ad.request.Board;

import java.util.HashMap;

public final class LoadStartReportingListener implements AdLoadListener4 {

    private Board reporter;
    private int placement;
    private int displayType;
    private long loadStartTime;
    private AdLoadListener4 delegate;

    public LoadStartReportingListener(final Board reporter, final AdLoadListener4 adsListener,
                                      final int placement,
                                      final int displayType) {
        this.reporter = reporter;
        this.delegate = adsListener;
        this.placement = placement;
        this.displayType = displayType;
    }

    @Override
    public void onAdLoaded(AdPositionInfo ads, boolean success, String errorMessage) {
        // A loaded callback with no preceding start (loadStartTime 0) skips counting. Resetting to
        // 0 below means a repeated loaded callback for one load is counted only once.
        if (loadStartTime > 0) {
            // When there is no reporter, the limiters are not updated either, so this path adds
            // nothing to the caps for the placement.
            if (reporter != null && success) {
                HashMap<String, String> report = new HashMap<>();
                report.put("display_type", String.valueOf(displayType));
                report.put("placement", String.valueOf(placement));
                if (ads != null) {
                    // platform is omitted when ads is null. Otherwise providerOrder is turned into
                    // a name by AdPlatformNames.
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
        delegate.onAdLoaded(ads, success, errorMessage);
    }

    @Override
    public void onAdStartLoad(AdPositionInfo ads) {
        loadStartTime = System.currentTimeMillis();
        delegate.onAdStartLoad(ads);
    }
}
