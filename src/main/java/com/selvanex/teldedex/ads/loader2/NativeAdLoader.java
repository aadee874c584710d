/*
 * Singleton view-ad loader for native ads from AdCreator.createNativeAd, adding releaseAds on top
 * of the ViewAdLoaderBase behaviour.
 */
package com.selvanex.teldedex.ads.loader2;

import android.content.Context;

import com.selvanex.teldedex.ads.AdConfig;
import com.selvanex.teldedex.ads.AdFactory;
import com.selvanex.teldedex.ads.base.AdInstance;
import com.selvanex.teldedex.ads.base.ViewAd;

import java.util.List;

public final class NativeAdLoader extends ViewAdLoaderBase {
    /**
     * Class instances stores a static reference to the singleton instance NativeAdLoader with lazy initialization
     */
    public static class SingletonHolder {
        static final NativeAdLoader INSTANCE = new NativeAdLoader();
    }

    private NativeAdLoader() {
        super(4);
    }

    public static NativeAdLoader getInstance() {
        return NativeAdLoader.SingletonHolder.INSTANCE;
    }

    /**
     * Releases each cached ad for the configured providers and drops the per-position listener,
     * but unlike release(position, true) it leaves the released instances in the cache and the
     * load strategy registered. A null or empty order returns early, so the listener is then kept.
     */
    public final void releaseAds(int position) {
        List<Integer> order = AdConfig.getProviderOrder(position);
        if (order == null || order.isEmpty()) return;
        for (Integer provider : order) {
            ViewAd ad = (ViewAd) this.getAd(position, provider);
            if (ad != null) {
                ad.release();
            }
        }
        this.removeListener(position);
    }

    public ViewAd fetchAd(Context context, AdFactory.AdCreator adCreator, int queryPosition) {
        return adCreator.createNativeAd(context, queryPosition);
    }

    @Override
    public AdInstance createAd(Context context, AdFactory.AdCreator adCreator, int queryPosition) {
        return this.fetchAd(context, adCreator, queryPosition);
    }
}
