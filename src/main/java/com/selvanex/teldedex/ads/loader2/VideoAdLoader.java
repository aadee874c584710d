/*
 * Singleton cache of video ads, itself acting as the VideoAdListener attached to each ad it
 * creates through loadAds. fetchAd chooses the Activity overload of createVideoAd when the context
 * allows it. showAd walks AdConfig's provider order and stops at the first ad that shows, handing
 * it the caller's AdCallback. Start-of-load and show results go to the per-position listener,
 * while load results go to the status listener as event 1 or 2.
 */
package com.selvanex.teldedex.ads.loader2;

import android.app.Activity;
import android.content.Context;

import com.selvanex.teldedex.ads.AdConfig;
import com.selvanex.teldedex.ads.AdFactory;
import com.selvanex.teldedex.ads.base.AbsVideoAds;
import com.selvanex.teldedex.ads.base.AdInstance;
import com.selvanex.teldedex.ads.listener.AdCallback;
import com.selvanex.teldedex.ads.listener.AdLoadListener;
import com.selvanex.teldedex.ads.listener.VideoAdListener;
import com.selvanex.teldedex.ads.position.AdPositionInfo;

public final class VideoAdLoader extends AdCacheBase
                           implements VideoAdListener {


    private VideoAdLoader() {
        super(1);
    }

    @Override
    public Class<VideoAdListener> getListenerClass() {
        return VideoAdListener.class;
    }

    public static class SingletonHolder {
        static final VideoAdLoader INSTANCE = new VideoAdLoader();
    }

    public static VideoAdLoader getInstance() {
        return VideoAdLoader.SingletonHolder.INSTANCE;
    }

    /**
     * Providers without a cached ad are skipped; if no ad shows, the method returns without
     * further action.
     */
    public final void showAd(Activity activity, int position, AdCallback callback) {
        for (Integer provider : AdConfig.getProviderOrder(position)) {
            AbsVideoAds ad = (AbsVideoAds) this.getAd(position, provider);
            if (ad == null) {
                continue;
            }

            if (ad.showAd(activity, callback)) {
                break;
            }
        }
    }

    @Override
    public AdLoadListener getCallback() {
        return this.asCallback();
    }

    public VideoAdListener asCallback() {
        return this;
    }

    @Override
    public void onShowVideoAd(AdPositionInfo info, boolean success) {
        // Show results reach the per-position listener only if one is registered for
        // info.position.
        VideoAdListener listener = (VideoAdListener) this.getListenerFor(info);
        if (listener != null) {
            listener.onShowVideoAd(info, success);
        }
    }

    @Override
    public void onAdStartLoad(AdPositionInfo info) {
        AdLoadListener l = (VideoAdListener) this.getListenerFor(info);
        if (l != null)
            l.onAdStartLoad(info);
    }

    @Override
    public void onAdLoaded(AdPositionInfo info, boolean success, String errCode) {
        // Load results are not forwarded to the per-position listener.
        notifyListener(success ? 1 : 2, info.position, info.providerOrder, errCode);
    }

    public AbsVideoAds fetchAd(Context context, AdFactory.AdCreator adCreator, int queryPosition) {
        // The cast is needed because overload resolution picks by declared type; without it the
        // Context overload would be chosen even for an Activity.
        if (context instanceof Activity) {
            return adCreator.createVideoAd((Activity) context, queryPosition);
        }
        return adCreator.createVideoAd(context, queryPosition);
    }

    @Override
    public AdInstance createAd(Context context, AdFactory.AdCreator adCreator, int queryPosition) {
        return this.fetchAd(context, adCreator, queryPosition);
    }
}
