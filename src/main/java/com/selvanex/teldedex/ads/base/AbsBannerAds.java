/*
 * Base for banner ads that keeps the subclass's current view plus the last view handed out.
 * Loading clears the loaded flag and defers to the subclass's requestAd. Availability needs both
 * the flag and a non-null view. getAdView promotes the current view into the cache only while
 * available; otherwise it returns the earlier cached view, detached from any parent. Switching
 * provider updates adInfo and reloads, and release detaches both views before calling releaseAd
 * and dropping every reference.
 */
package com.selvanex.teldedex.ads.base;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.selvanex.teldedex.ads.AdConfig;
import com.selvanex.teldedex.ads.config.AdLogger;
import com.selvanex.teldedex.ads.listener.AdLoadListener;
import com.selvanex.teldedex.ads.listener.BannerAdListener;
import com.selvanex.teldedex.ads.position.AdPosition;

/**
 * 横幅广告抽象类
 */
public abstract class AbsBannerAds<T extends View> implements ItemClickListener {

    protected AdPosition adInfo;
    protected BannerAdListener listener;
    protected T view;
    protected boolean loaded;

    /**
     * Last view returned by getAdView; it outlives a reload that clears loaded, so callers still
     * get the previous banner until a new one is available.
     */
    private View cache;

    @Override
    public void switchProvider(int providerId) {
        adInfo.setProviderId(providerId);
        reload();
    }

    @Deprecated
    public void loadAd(int typeCount) {
        AdLogger.debug("AbsBannerAds === loadAd ===> position:" + adInfo.position + ";provider:" + adInfo.providerOrder + ";type:" + adInfo.type);
        loaded = false;
        requestAd();
    }

    /**
     * Removes the view from its ViewGroup parent so a caller can add it to another container; null
     * views and non-ViewGroup parents are left alone.
     */
    private void detachFromParent(View adContainer) {
        if (null == adContainer) {
            return;
        }
        ViewParent parent = adContainer.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(adContainer);
        }
    }

    @Deprecated
    public void setListener(BannerAdListener listener) {
        this.listener = listener;
    }

    @Override
    public void attachListener(AdLoadListener listener) {
        // The cast means a listener that is not a BannerAdListener throws ClassCastException here.
        bindListener((BannerAdListener) listener);
    }

    public void bindListener(BannerAdListener listener) {
        setListener(listener);
    }

    public abstract void requestAd();

    public abstract void releaseAd();

    @Override
    public int getProviderOrder() {
        return null == adInfo ? -1 : adInfo.providerOrder;
    }

    @Override
    public View getAdView() {
        boolean loaded = isAdAvailable();
        AdLogger.debug("AbsBannerAds === getAdView ===> adAvailable = " + loaded);
        if (loaded) {
            this.cache = this.view;
        }
        detachFromParent(this.cache);
        return this.cache;
    }

    @Override
    public boolean isAdAvailable() {
        return loaded && view != null;
    }

    @Override
    public void reload() {
        // The provider index configured for this position is passed through as typeCount.
        loadAd(AdConfig.getProviderIndex(adInfo.position));
    }

    @Override
    public final void release() {
        AdLogger.debug("AbsBannerAds === release ===>");
        detachFromParent(view);
        detachFromParent(cache);
        releaseAd();
        listener = null;
        cache = null;
        view = null;
    }
}
