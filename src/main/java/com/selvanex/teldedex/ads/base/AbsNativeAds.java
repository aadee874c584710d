/*
 * Base for native ads that turns cached raw ad objects of type T into views. The subclass fills
 * adCache via requestAd and supplies createAdData and inflateView; renderAd passes that data
 * through the shared renderer. getAdView inflates a fresh view whenever adCache holds an entry for
 * this position's key, and also stores that view in viewCache. When adCache has nothing, getAdView
 * falls back to a view stored within the last 30 minutes. Availability looks only at adCache, so a
 * view kept only in viewCache does not stop loadAd from requesting again.
 */
package com.selvanex.teldedex.ads.base;

import android.content.Context;
import android.view.View;

import com.selvanex.teldedex.ads.AdConfig;
import com.selvanex.teldedex.ads.cache.CacheStore;
import com.selvanex.teldedex.ads.cache.MemoryViewCache;
import com.selvanex.teldedex.ads.config.AdLogger;
import com.selvanex.teldedex.ads.render.AdRenderer;
import com.selvanex.teldedex.ads.render.RenderedAd;
import com.selvanex.teldedex.ads.listener.AdEventListener;
import com.selvanex.teldedex.ads.listener.AdLoadListener;
import com.selvanex.teldedex.ads.position.AdData;
import com.selvanex.teldedex.ads.position.AdPosition;
import com.selvanex.teldedex.ads.position.AdPositionInfo;
import com.selvanex.teldedex.ads.position.CacheKeys;

/**
 * 功能描述：单个广告抽象类
 */
public abstract class AbsNativeAds<T> implements NativeAds {

    protected CacheStore<T> adCache;
    protected MemoryViewCache viewCache;
    protected Context context;
    protected AdPosition adInfo;
    protected AdRenderer renderer;
    protected AdEventListener listener;

    public RenderedAd renderAd(T ad) {
        AdData adData = createAdData(context, ad);
        RenderedAd native2 = renderer.render(context, adInfo.position, adData);
        // The renderer is reset after every render, so each call starts from a cleared renderer.
        renderer.clear();
        return native2;
    }

    public abstract AdData createAdData(Context context, T ad);

    @Override
    public View getAdView() {
        T t = adCache.get(CacheKeys.keyOf(adInfo));
        AdLogger.debug("AbsNativeAds === getAdView ===> hasCacheData = " + (t != null));
        if (t != null) {
            View view = inflateView(t, renderAd(t));
            // Storing the view also stamps the current time in viewCache, which starts its
            // 30-minute window.
            viewCache.put(CacheKeys.keyOf(adInfo), view);
            return view;
        }
        // May be null when no view was stored or it is older than 30 minutes; a returned view is
        // already detached from its parent.
        return viewCache.getIfFresh(CacheKeys.keyOf(adInfo));
    }

    public abstract View inflateView(T ad, RenderedAd ad3);

    @Override
    public int getProviderOrder() {
        return adInfo == null ? -1 : adInfo.providerOrder;
    }

    @Override
    public void switchProvider(int providerId) {
        adInfo.setProviderId(providerId);
        reload();
    }

    @Deprecated
    public void setListener(AdEventListener listener) {
        this.listener = listener;
    }

    @Deprecated
    public void loadAd(int typeCount) {
        boolean available = isAdAvailable();
        AdLogger.debug("AbsNativeAds === loadAd ===> position:" + adInfo.position + ";provider:" + adInfo.providerOrder + ";type:" + adInfo.type + ";adAvailable:" + available);
        // typeCount goes to requestAd unchanged; reload supplies AdConfig.getProviderIndex for the
        // position.
        if (!available) {
            requestAd(typeCount);
            return;
        }
        if (listener != null) {
            listener.onAdStartLoad(AdPositionInfo.from(adInfo));
            listener.onAdLoaded(AdPositionInfo.from(adInfo), true, "success");
        }
    }

    public abstract void releaseAd();

    public abstract void requestAd(int typeCount);

    @Override
    public void attachListener(AdLoadListener listener) {
        bindListener((AdEventListener) listener);
    }

    public void bindListener(AdEventListener listener) {
        setListener(listener);
    }

    @Override
    public boolean isAdAvailable() {
        return !adCache.isMissing(CacheKeys.keyOf(adInfo));
    }

    @Override
    public void reload() {
        loadAd(AdConfig.getProviderIndex(adInfo.position));
    }

    @Override
    public final void release() {
        AdLogger.debug("AbsNativeAds === release ===>");
        // Both caches are emptied before releaseAd, and viewCache.clear detaches each held view
        // from its parent.
        adCache.clear();
        viewCache.clear();
        releaseAd();
        listener = null;
    }
}
