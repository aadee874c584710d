/*
 * Singleton cache of feed ads created through AdCreator.createFeedAd, serving itself as the
 * AdEventListener attached to each ad it creates through loadAds. getView walks AdConfig's
 * provider order for a position and returns the first native ad view found. Per-position listeners
 * set with setListener receive start-of-load events, while load results are reported only through
 * the shared status listener as event 1 on success and 2 on failure.
 */
package com.selvanex.teldedex.ads.loader2;

import android.content.Context;
import android.view.View;

import com.selvanex.teldedex.ads.AdConfig;
import com.selvanex.teldedex.ads.AdFactory;
import com.selvanex.teldedex.ads.base.AdInstance;
import com.selvanex.teldedex.ads.base.NativeAds;
import com.selvanex.teldedex.ads.listener.AdEventListener;
import com.selvanex.teldedex.ads.listener.AdLoadListener;
import com.selvanex.teldedex.ads.position.AdPositionInfo;

/**
 * 信息流广告加载器
 */
public final class FeedAdLoader extends AdCacheBase
                          implements AdEventListener   {

    /**
     * Class instances stores a static reference to the singleton instance FeedAdLoader with lazy initialization
     */
    public static class SingletonHolder {
        static final FeedAdLoader INSTANCE = new FeedAdLoader();
    }

    /***
     * 获得FeedAdLoader单例
     * @return
     */
    public static FeedAdLoader getInstance() {
        return SingletonHolder.INSTANCE;
    }
    private FeedAdLoader( ) {
        super(0);
    }

    /**
     * Returns the view of the first ad in provider order that has one, tagged with its provider id.
     */
    public View getView(int position) {
        View v = null;
        for (Integer provider : AdConfig.getProviderOrder(position)) {
            NativeAds ad = (NativeAds) this.getAd(position, provider);
            if (ad == null) {
                continue;
            }
            // Native ads expose their view through getAdView; an ad without a view lets the next
            // provider be tried.
            v = ad.getAdView();
            if (v != null) {
                v.setTag(ad.getProviderOrder());
                break;
            }
        }
        return v;
    }

    @Override
    public AdLoadListener getCallback() {
        return this.asCallback();
    }

    @Override
    public Class<AdEventListener> getListenerClass() {
        return AdEventListener.class;
    }

    public AdEventListener asCallback() {
        return this;
    }

    @Override
    public void onAdStartLoad(AdPositionInfo info) {
        // Start-of-load events reach the per-position listener only if one is set for
        // info.position.
        AdLoadListener l = (AdEventListener) this.getListenerFor(info);
        if (l != null) {
            l.onAdStartLoad(info);
        }
    }

    @Override
    public void onAdLoaded(AdPositionInfo info, boolean success, String errCode) {
        // Unlike onAdStartLoad, this does not reach the per-position listener.
        notifyListener(success ? 1 : 2, info.position, info.providerOrder, errCode);
    }

    /**
     * Narrower return type than createAd, so callers of fetchAd get a NativeAds without a cast.
     */
    public NativeAds fetchAd(Context context, AdFactory.AdCreator adCreator, int queryPosition) {
        return adCreator.createFeedAd(context, queryPosition);
    }

    @Override
    public AdInstance createAd(Context context, AdFactory.AdCreator adCreator, int queryPosition) {
        return this.fetchAd(context, adCreator, queryPosition);
    }
}
