/*
 * Forwards both load callbacks, with their arguments unchanged and in the order they arrive, to
 * the AdLoadListener given at construction.
 */
package com.selvanex.moblie.component.limit;

import com.selvanex.teldedex.ads.listener.AdLoadListener;
import com.selvanex.teldedex.ads.position.AdPositionInfo;
import com.selvanex.moblie.component.ad.request.Board;

public final class AdLoadListenerWrapper implements AdLoadListener {

    private Board reporter;
    private int placement;
    private int displayType;
    private AdLoadListener delegate;

    /**
     * adsListener must be non-null, because both callbacks call it without a check. The reporter,
     * placement and display type are only stored in fields.
     */
    public AdLoadListenerWrapper(Board reporter, final AdLoadListener adsListener,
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
}
