/*
 * Controls the interstitial ad shown on returning to the home screen, which uses ad position 30.
 * setEnabled stores a can-show flag in AdConfigStore and, when enabling, registers the load
 * listener and starts a load. showBackHomeAd reads that flag back and displays only if the loader
 * reports an ad available, clearing the flag first. A failed load is passed to the loader's
 * failure handling for position 30.
 */
package com.selvanex.teldedex.module.ad.interstitial;

import com.selvanex.teldedex.ads.config.AdLogger;
import com.selvanex.teldedex.ads.listener.AdLoadListener;
import com.selvanex.teldedex.ads.position.AdPositionInfo;
import com.selvanex.teldedex.module.ad.config.AdConfigStore;
import com.selvanex.teldedex.module.ad.manager.AdManager;
import com.selvanex.teldedex.module.ad.platform.AdPlatformNames;
import com.selvanex.teldedex.module.ad.setup.AdInitializer;

/**
 * 返回首页插屏广告位置操作的类
 */
public final class InterstitialAdManager {

    private boolean enabled = false;
    private boolean loaded = false;

    private final AdLoadListener adListener;

    /**
     * Lazy holder: the single instance is created when Holder is first used.
     */
    public static final class Holder {
        private static final InterstitialAdManager instance = new InterstitialAdManager();

        public static InterstitialAdManager getInstance() {
            return instance;
        }
    }

    private InterstitialAdManager() {
        adListener = new AdLoadListener() {
            @Override
            public void onAdStartLoad(AdPositionInfo adPositionInfo) {
            }

            @Override
            public void onAdLoaded(AdPositionInfo adPositionInfo, boolean success, String supplier) {
                AdLogger.debug("==========wxz", "interstitialAdLoad" + supplier);
                // A successful load needs no action here, because showBackHomeAd checks
                // availability itself.
                if (!success) {
                    // 30: 返回首页插屏广告位置
                    AdManager.getLoader().handleLoadFailure(30);
                    return;
                }
            }
        };
    }

    public static InterstitialAdManager getInstance() {
        return Holder.getInstance();
    }

    public void setEnabled(boolean enable) {
        enabled = enable;
        // The flag is written even when disabling, so setEnabled(false) blocks later shows without
        // loading anything.
        AdConfigStore.getInstance().putBoolean("key_back_home_can_show", enable);
        if (enable) {
            // The listener is registered before loadAd so that it receives this load's result.
            AdManager.getLoader().setAdListener(30, adListener);
            AdManager.getLoader().loadAd(AdInitializer.getApplication(), 30);
        }
    }

    public void disableBackHomeAd() {
        AdConfigStore.getInstance().putBoolean("key_back_home_can_show", false);
    }

    public void showBackHomeAd() {
        // Defaults to false when never stored, so nothing shows before the first setEnabled(true).
        boolean canShow = AdConfigStore.getInstance().getBoolean("key_back_home_can_show", false);
        if (!canShow){
            return;
        }
        AdPlatformNames.prepare(30);
        if (AdManager.getLoader().isAdAvailable(30)) {
            // The flag is cleared before showing, so repeated calls cannot show again until
            // setEnabled(true) sets it once more.
            disableBackHomeAd();
            AdManager.getDisplayer().showAd(30);
        }
    }
}
