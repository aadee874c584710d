/*
 * Relays the start-of-load and loaded callbacks of an AdLoadListener3 to the delegate passed in,
 * in the same order and with the same arguments, without changing or reporting anything.
 */
package com.selvanex.moblie.component.limit;

import com.selvanex.teldedex.ads.listener.AdLoadListener3;
import com.selvanex.teldedex.ads.position.AdPositionInfo;
import com.selvanex.moblie.component.ad.request.Board;

public final class DelegatingListener implements AdLoadListener3 {

    private Board reporter;
    private int placement;
    private int displayType;
    private AdLoadListener3 delegate;

    /**
     * adsListener must be non-null, since both callbacks call it unguarded. The reporter,
     * placement and display type are kept in fields and play no part in forwarding.
     */
    public DelegatingListener(Board reporter,
                              final AdLoadListener3 adsListener,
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
