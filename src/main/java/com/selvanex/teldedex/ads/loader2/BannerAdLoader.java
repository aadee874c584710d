/*
 * Singleton cache of banner ads created through AdCreator.createBannerAd, which also serves as the
 * callback attached to each ad it creates through loadAds. Lookups hide cached ads that report
 * they cannot show, and showing walks the configured provider order and stops at the first ad that
 * shows. Start-of-load events go to the per-position listener, while load results go only to the
 * status listener as event 1 on success and 2 on failure.
 */
package com.selvanex.teldedex.ads.loader2;

import android.content.Context;

import com.selvanex.teldedex.ads.AdConfig;
import com.selvanex.teldedex.ads.AdFactory;
import com.selvanex.teldedex.ads.base.AbsInterstitialAds;
import com.selvanex.teldedex.ads.base.AdInstance;
import com.selvanex.teldedex.ads.listener.AdLoadListener;
import com.selvanex.teldedex.ads.position.AdPositionInfo;

import java.util.List;

/**
 * Banner广告加载器
 * 
 */
public final class BannerAdLoader extends AdCacheBase
                            implements AdLoadListener{

    private BannerAdLoader() {
        super(2);
    }

    /**
     * Overrides the base lookup, so the provider in loadAds treats a non-showable cached ad as
     * missing, may create a new one, and storeAd then releases the old one.
     */
    @Override
    public AdInstance getAd(int position, int providerId) {
        return this.getValidAd(position, providerId);
    }
    public AbsInterstitialAds getValidAd(int position, int providerId) {
        AbsInterstitialAds ad = (AbsInterstitialAds) super.getAd(position, providerId);
        if (ad == null || !ad.canShow()) {
            return null;
        }

        return ad;
    }
    public AbsInterstitialAds fetchAd(Context context, AdFactory.AdCreator adCreator, int queryPosition) {
        return adCreator.createBannerAd(context, queryPosition);
    }
    public static BannerAdLoader getInstance() {
        return BannerAdLoader.SingletonHolder.INSTANCE;
    }

    /**
     * Class instances stores a static reference to the singleton instance BannerAdLoader with lazy initialization
     */
    public static class SingletonHolder {
        static final BannerAdLoader INSTANCE = new BannerAdLoader();
    }

    @Override
    public AdLoadListener getCallback() {
        return this.asCallback();
    }

    /**
     * Delegates to preloadAds, which performs the actual show; no context is needed for it.
     */
    public final void showAd(int position) {
        this.preloadAds(null, position);
    }

    @Deprecated
    public final void preloadAds(Context context, int position) {
        // E.g. order [3, 1]: if provider 3 has no showable ad or its showAd returns false,
        // provider 1 is tried; the loop ends at the first true.
        List<Integer> order = AdConfig.getProviderOrder(position);
        for (Integer provider : order) {
            AbsInterstitialAds ad = getValidAd(position, provider);
            if (ad != null) {
                if (ad.canShow() && ad.showAd()) {
                    break;
                }
            }
        }
    }

    @Override
    public Class<AdLoadListener> getListenerClass() {
        return AdLoadListener.class;
    }

    public AdLoadListener asCallback() {
        return this;
    }

    @Override
    public void onAdStartLoad(AdPositionInfo info) {
        AdLoadListener l = this.getListenerFor(info);
        if (l != null) {
            l.onAdStartLoad(info);
        }
    }

    @Override
    public void onAdLoaded(AdPositionInfo info, boolean success, String errCode) {
        // Results skip the per-position listener and reach only the status listener.
        notifyListener(success ? 1 : 2, info.position, info.providerOrder, errCode);
    }

    @Override
    public AdInstance createAd(Context context, AdFactory.AdCreator adCreator, int queryPosition) {
        return this.fetchAd(context, adCreator, queryPosition);
    }
}
