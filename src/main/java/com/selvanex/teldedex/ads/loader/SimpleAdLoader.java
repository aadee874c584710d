/*
 * Starts every configured provider for a position at once, reloading each ad returned and
 * reporting its status to the callback. Results come back through the base class proxy, and only
 * the first result for each loaded position is passed to the provider's listener.
 */
package com.selvanex.teldedex.ads.loader;

import com.selvanex.teldedex.ads.AdConfig;
import com.selvanex.teldedex.ads.base.AdInstance;
import com.selvanex.teldedex.ads.config.AdLogger;
import com.selvanex.teldedex.ads.listener.AdLoadListener;
import com.selvanex.teldedex.ads.position.AdPositionInfo;

import java.util.Iterator;

public class SimpleAdLoader<T extends AdInstance<U>, U extends AdLoadListener> extends AdLoaderBase<T, U> {
    @Override // com.selvanex.teldedex.ads.loader.AdLoaderBase
    public void loadAds(int position, AdLoadCallback callback) {
        int loadStatus;
        // False marks the position as waiting for its first result and clears the flag left by any
        // earlier load.
        this.loadedFlags.put(position, false);
        Iterator<Integer> it = AdConfig.getProviderOrder(position).iterator();
        while (it.hasNext()) {
            AdInstance ad = this.provider.getAd(position, it.next().intValue());
            if (ad != null) {
                ad.reload();
                AdLogger.error("====load ===" + position + "/" + ad.getProviderOrder());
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
        AdLogger.error("====result=== " + adPosition.toString() + isSuccess + message);
        // The default of true drops results for positions never loaded and for positions that
        // already reported.
        if (this.loadedFlags.get(adPosition.position, true)) {
            return;
        }
        this.loadedFlags.put(adPosition.position, true);
        AdLoadListener listener = this.provider.getListener();
        if (listener != null) {
            listener.onAdLoaded(adPosition, isSuccess, message);
        }
    }
}
