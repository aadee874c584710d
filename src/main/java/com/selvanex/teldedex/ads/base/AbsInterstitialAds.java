/*
 * Base for interstitial ads where the subclass fetches the ad (requestAd) and shows it
 * (displayAd), and this class decides when each runs. reload asks for a new ad only when none is
 * available. If one is already available, it replays the start and loaded callbacks, reporting
 * success, without making a new request. showAd calls displayAd only when isAdAvailable is true
 * and returns that flag. release is final: it calls releaseAd first, then drops the listener and
 * context.
 */
package com.selvanex.teldedex.ads.base;

import android.content.Context;

import com.selvanex.teldedex.ads.config.AdLogger;
import com.selvanex.teldedex.ads.listener.AdLoadListener;
import com.selvanex.teldedex.ads.position.AdPosition;
import com.selvanex.teldedex.ads.position.AdPositionInfo;

/**
 * 插屏广告抽象类
 */
public abstract class AbsInterstitialAds implements InterstitialAd {

    protected Context context;
    protected AdPosition adInfo;
    protected AdLoadListener listener;

    @Override
    public void switchProvider(int providerId) {
        adInfo.setProviderId(providerId);
        reload();
    }

    @Deprecated
    public void setListener(AdLoadListener listener) {
        this.listener = listener;
    }

    @Override
    public void attachListener(AdLoadListener listener) {
        bindListener(listener);
    }

    public void bindListener(AdLoadListener listener) {
        setListener(listener);
    }

    public abstract void requestAd();

    public abstract void releaseAd();

    @Override
    public int getProviderOrder() {
        return null == adInfo ? -1 : adInfo.providerOrder;
    }

    public abstract void displayAd();

    @Override
    public void reload() {
        boolean available = isAdAvailable();
        AdLogger.debug("AbsInterstitialAds === loadAd ===> position:" + adInfo.position + ";provider:" + adInfo.providerOrder + ";type:" + adInfo.type + ";adAvailable:" + available);
        if (!available) {
            requestAd();
            return;
        }
        // With no listener attached, an already available ad makes reload do nothing at all.
        if (listener != null) {
            listener.onAdStartLoad(AdPositionInfo.from(adInfo));
            listener.onAdLoaded(AdPositionInfo.from(adInfo), true, "success");
        }
    }

    @Override
    public final void release() {
        AdLogger.debug("AbsInterstitialAds === release ===>");
        releaseAd();
        listener = null;
        context = null;
    }

    /**
     * Always true here; subclasses can override it, since it is not final.
     */
    public boolean canShow() {
        return true;
    }

    public boolean showAd() {
        boolean loaded = isAdAvailable();
        AdLogger.debug("AbsInterstitialAds === showAd ===> adAvailable = " + loaded);
        if (loaded) {
            displayAd();
        }
        return loaded;
    }

}
