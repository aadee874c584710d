/*
 * Wraps a VideoAdListener so that each onShowVideoAd reports a "Middle_Ad_show" event and feeds
 * all three limiters: the daily count, the last display time and the close count for the
 * placement. The two load callbacks pass through unchanged.
 */
package com.selvanex.moblie.component.limit;

import com.selvanex.teldedex.ads.listener.VideoAdListener;
import com.selvanex.teldedex.ads.position.AdPositionInfo;
import com.selvanex.moblie.component.ad.message.AdPlatformNames;
import com.selvanex.moblie.component.ad.request.Board;

import java.util.HashMap;

public final class ShowReportingListener implements VideoAdListener {

    private Board reporter;
    private int placement;
    private int displayType;
    private VideoAdListener delegate;

    public ShowReportingListener(final Board reporter, final VideoAdListener adsListener,
                                 final int placement,
                                 final int displayType) {
        this.reporter = reporter;
        this.delegate = adsListener;
        this.placement = placement;
        this.displayType = displayType;
    }

    @Override
    public void onAdLoaded(AdPositionInfo ads, boolean success, String errorMessage) {
        delegate.onAdLoaded(ads, success, errorMessage);
    }

    @Override
    public void onAdStartLoad(AdPositionInfo ads) {
        delegate.onAdStartLoad(ads);
    }

    @Override
    public void onShowVideoAd(AdPositionInfo ads, boolean earnFullView) {
        // Unlike the load-based listeners, the limiter updates below run even without a reporter,
        // and there is no start-time gate, so every show callback is counted.
        if (reporter != null) {
            HashMap<String, String> report = new HashMap<>();
            report.put("display_type", String.valueOf(displayType));
            report.put("placement", String.valueOf(placement));
            if (ads != null) {
                report.put("platform", AdPlatformNames.INSTANCE.getPlatformName(ads.providerOrder));
            }
            reporter.report("Middle_Ad_show", report);
        }
        DisplayLimiter.view.recordDisplay(placement);
        IntervalLimiter.view.recordDisplayTime(placement);
        // The show callback comes once the video has been closed.
        CloseAdLimiter.owner.recordClose(placement);
        // The delegate is called last, so it sees limiter state that already includes this show.
        delegate.onShowVideoAd(ads, earnFullView);
    }
}
