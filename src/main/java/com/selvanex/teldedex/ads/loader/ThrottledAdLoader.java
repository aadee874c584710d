/*
 * Starts every configured provider for a position at once, like SimpleAdLoader, reloading each
 * returned ad and reporting its status. Results are not forwarded here; they are handed to a
 * ThrottleState kept per position, which is reset at the start of each load and refreshed with the
 * provider's current listener on every lookup.
 */
package com.selvanex.teldedex.ads.loader;

import android.util.SparseArray;

import com.selvanex.teldedex.ads.AdConfig;
import com.selvanex.teldedex.ads.base.AdInstance;
import com.selvanex.teldedex.ads.config.AdLogger;
import com.selvanex.teldedex.ads.listener.AdLoadListener;
import com.selvanex.teldedex.ads.position.AdPositionInfo;

import java.util.Iterator;

public class ThrottledAdLoader<T extends AdInstance<U>, U extends AdLoadListener> extends AdLoaderBase<T, U> {
    private final SparseArray<ThrottleState> throttles = new SparseArray<>();

    /**
     * Creates the state lazily for each position and keeps it for later loads, updating its
     * listener each time.
     */
    private ThrottleState getThrottle(int position) {
        ThrottleState state = this.throttles.get(position);
        if (state == null) {
            state = new ThrottleState(position, this.provider.getListener());
            this.throttles.put(position, state);
        } else {
            state.setListener(this.provider.getListener());
        }
        return state;
    }

    @Override // com.selvanex.teldedex.ads.loader.AdLoaderBase
    public void loadAds(int position, AdLoadCallback callback) {
        int loadStatus;
        ThrottleState state = getThrottle(position);
        state.reset();
        Iterator<Integer> it = AdConfig.getProviderOrder(position).iterator();
        while (it.hasNext()) {
            AdInstance ad = this.provider.getAd(position, it.next().intValue());
            if (ad != null) {
                ad.reload();
                AdLogger.error("====load === " + position + "/" + ad.getProviderOrder());
                boolean conditionResult = ad.isAdAvailable();
                if (conditionResult) {
                    loadStatus = 3;
                } else {
                    loadStatus = 0;
                }
                if (callback != null) {
                    callback.onStatus(loadStatus, ad.getProviderOrder(), null);
                }
            }
        }
    }

    @Override // com.selvanex.teldedex.ads.loader.AdLoaderBase, com.selvanex.teldedex.ads.listener.AdLoadListener
    public void onAdLoaded(AdPositionInfo adPosition, boolean isSuccess, String message) {
        // The base implementation is empty, so this call has no effect.
        super.onAdLoaded(adPosition, isSuccess, message);
        AdLogger.error("====result === " + adPosition.toString() + isSuccess + message);
        ThrottleState throttle = getThrottle(adPosition.position);
        // Results are stored only while the state does not yet report itself ready.
        if (throttle != null && !throttle.isReady()) {
            throttle.addResult(new ThrottleState.Result(adPosition, isSuccess, message));
        }
    }
}
