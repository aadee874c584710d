/*
 * Singleton view-ad loader whose ads come from AdCreator.createInterstitialAd; caching,
 * provider-order view lookup and listener routing all come from ViewAdLoaderBase and AdCacheBase.
 */
package com.selvanex.teldedex.ads.loader2;

import android.content.Context;

import com.selvanex.teldedex.ads.AdFactory;
import com.selvanex.teldedex.ads.base.AdInstance;
import com.selvanex.teldedex.ads.base.ViewAd;

public final class InterstitialAdLoader extends ViewAdLoaderBase {

    private InterstitialAdLoader() {
        super(7);
    }

    /**
     * Class instances stores a static reference to the singleton instance InterstitialAdLoader with lazy initialization
     */
    public static class SingletonHolder {
        static final InterstitialAdLoader INSTANCE = new InterstitialAdLoader();
    }

    public static InterstitialAdLoader getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Reached via createAd from the loadAds provider when no ad is cached for the position and
     * provider.
     */
    public final ViewAd fetchAd(Context context, AdFactory.AdCreator adCreator, int queryPosition) {
        return adCreator.createInterstitialAd(context, queryPosition);
    }

    @Override
    public AdInstance createAd(Context context, AdFactory.AdCreator adCreator, int queryPosition) {
        return this.fetchAd(context, adCreator, queryPosition);
    }
}
