/*
 * Singleton view-ad loader whose ads come from AdCreator.createSplashAd; everything else is
 * inherited from ViewAdLoaderBase and AdCacheBase.
 */
package com.selvanex.teldedex.ads.loader2;

import android.content.Context;

import com.selvanex.teldedex.ads.AdFactory;
import com.selvanex.teldedex.ads.base.AdInstance;
import com.selvanex.teldedex.ads.base.ViewAd;

public final class SplashAdLoader extends ViewAdLoaderBase {

    private SplashAdLoader() {
        super(8);
    }

    @Override
    public AdInstance createAd(Context context, AdFactory.AdCreator adCreator, int queryPosition) {
        return this.fetchAd(context, adCreator, queryPosition);
    }

    public static SplashAdLoader getInstance() {
        return SplashAdLoader.SingletonHolder.INSTANCE;
    }

    /**
     * Reached via createAd from the loadAds provider whenever the cache has no ad for a position
     * and provider.
     */
    public ViewAd fetchAd(Context context, AdFactory.AdCreator adCreator, int queryPosition) {
        return adCreator.createSplashAd(context, queryPosition);
    }

    /**
     * Class instances stores a static reference to the singleton instance SplashAdLoader with lazy initialization
     */
    public static class SingletonHolder {
        static final SplashAdLoader INSTANCE = new SplashAdLoader();
    }
}
