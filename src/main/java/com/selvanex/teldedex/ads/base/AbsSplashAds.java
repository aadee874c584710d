/*
 * Base for splash ads whose loading and teardown live in the subclass. reload logs the position,
 * clears loaded and then always calls requestAd; nothing in this class sets loaded back to true.
 * release is not final and only calls releaseAd, so adInfo and the listener stay in place.
 */
package com.selvanex.teldedex.ads.base;

import com.selvanex.teldedex.ads.config.AdLogger;
import com.selvanex.teldedex.ads.listener.AdLoadListener;
import com.selvanex.teldedex.ads.listener.AdLoadListener3;
import com.selvanex.teldedex.ads.position.AdPosition;

/**
 * 启动页广告抽象类
 */
public abstract class AbsSplashAds implements SplashAd {

    protected AdPosition adInfo;
    protected AdLoadListener3 listener;
    protected boolean loaded;

    @Override
    public void switchProvider(int providerId) {
        adInfo.setProviderId(providerId);
        reload();
    }

    @Override
    public void attachListener(AdLoadListener listener) {
        // Throws ClassCastException unless the listener is a AdLoadListener3.
        setListener((AdLoadListener3) listener);
    }

    public abstract void requestAd();

    public abstract void releaseAd();

    @Override
    public int getProviderOrder() {
        // Returns -1 when adInfo has not been set.
        return null == adInfo ? -1 : adInfo.providerOrder;
    }

    public void setListener(AdLoadListener3 listener) {
        this.listener = listener;
    }

    @Override
    public void reload() {
        AdLogger.debug("AbsSplashAds === loadAd ===> position:" + adInfo.position + ";provider:" + adInfo.providerOrder + ";type:" + adInfo.type);
        loaded = false;
        requestAd();
    }

    @Override
    public void release() {
        AdLogger.debug("AbsSplashAds === release ===>");
        releaseAd();
    }
}
