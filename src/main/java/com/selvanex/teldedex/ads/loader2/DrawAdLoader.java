/*
 * Singleton cache of draw ads created through AdCreator.createDrawAd, acting itself as the
 * AdLoadListener3 callback attached to each ad it creates through loadAds. showAd and getView both
 * walk AdConfig's provider order for a position and use the first cached ad that succeeds: the
 * first that shows, or the first that yields a view. Start-of-load events go to the per-position
 * listener, and load results go to the status listener as 1 or 2.
 */
package com.selvanex.teldedex.ads.loader2;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.selvanex.teldedex.ads.AdConfig;
import com.selvanex.teldedex.ads.AdFactory;
import com.selvanex.teldedex.ads.base.AbsSplashAds;
import com.selvanex.teldedex.ads.base.AdInstance;
import com.selvanex.teldedex.ads.base.DrawAd;
import com.selvanex.teldedex.ads.listener.AdLoadListener;
import com.selvanex.teldedex.ads.listener.AdLoadListener3;
import com.selvanex.teldedex.ads.position.AdPositionInfo;

public final class DrawAdLoader extends AdCacheBase
                            implements AdLoadListener3 {


    private DrawAdLoader() {
        super(5);
    }

    public static class SingletonHolder {
        static final DrawAdLoader INSTANCE = new DrawAdLoader();
    }

    public static DrawAdLoader getInstance() {
        return DrawAdLoader.SingletonHolder.INSTANCE;
    }

    @Override
    public Class<AdLoadListener3> getListenerClass() {
        return AdLoadListener3.class;
    }

    /**
     * Skips providers with nothing cached and stops at the first ad whose showAd returns true, so
     * at most one ad is shown per call.
     */
    public final void showAd(Activity activity, int position) {
        for (Integer provider : AdConfig.getProviderOrder(position)) {
            DrawAd ad = (DrawAd) this.getAd(position, provider);
            if (ad == null) {
                continue;
            }

            if (ad.showAd(activity)) {
                break;
            }
        }
    }

    /**
     * Returns null when no cached ad yields a view; a returned view carries its ad's provider
     * order as tag.
     */
    public View getView(int position) {
        View v = null;
        for (Integer provider : AdConfig.getProviderOrder(position)) {
            DrawAd ad = (DrawAd) this.getAd(position, provider);
            if (ad == null) {
                continue;
            }
            v = ad.getView();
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

    public AdLoadListener3 asCallback() {
        return this;
    }

    @Override
    public void onAdStartLoad(AdPositionInfo info) {
        AdLoadListener l = (AdLoadListener3) getListenerFor(info);
        if (l != null)
            l.onAdStartLoad(info);
    }

    @Override
    public void onAdLoaded(AdPositionInfo info, boolean success, String errCode) {
        // Success maps to event 1 and failure to 2; the per-position listener is not told.
        notifyListener(success ? 1 : 2, info.position, info.providerOrder, errCode);
    }

    public AbsSplashAds fetchAd(Context context, AdFactory.AdCreator adCreator, int queryPosition) {
        return adCreator.createDrawAd(context, queryPosition);
    }
    @Override
    public AdInstance createAd(Context context, AdFactory.AdCreator adCreator, int queryPosition) {
        return this.fetchAd(context, adCreator, queryPosition);
    }
}
