/*
 * Base for video ads, where showAd either plays an available ad or starts loading a new one.
 * Reward results reach the caller through showCallback, a ShowCallbackWrapper created with this
 * object. Its target callback is replaced on each successful showAd, so the latest caller receives
 * onVideoReward. The listener hears every show attempt on a live activity, along with whether an
 * ad was available. release is final and nulls showCallback, after which setShowCallback no longer
 * forwards anything.
 */
package com.selvanex.teldedex.ads.base;

import android.app.Activity;

import com.selvanex.teldedex.ads.config.AdLogger;
import com.selvanex.teldedex.ads.listener.AdCallback;
import com.selvanex.teldedex.ads.listener.AdLoadListener;
import com.selvanex.teldedex.ads.listener.VideoAdListener;
import com.selvanex.teldedex.ads.position.AdPosition;
import com.selvanex.teldedex.ads.position.AdPositionInfo;

/**
 * 视频广告抽象类
 */
public abstract class AbsVideoAds implements AddClickListener {

    protected AdPosition adInfo;
    protected VideoAdListener listener;
    protected AdCallback showCallback = new ShowCallbackWrapper();

    @Override
    public void switchProvider(int providerId) {
        adInfo.setProviderId(providerId);
        reload();
    }

    @Override
    public void attachListener(AdLoadListener listener) {
        setListener((VideoAdListener) listener);
    }

    public void setListener(VideoAdListener listener) {
        this.listener = listener;
    }

    private void setShowCallback(AdCallback callback) {
        // Only the wrapper can take a new target; after release showCallback is null, so the
        // instanceof test fails.
        if (this.showCallback instanceof ShowCallbackWrapper) {
            ShowCallbackWrapper.forwardCallback((ShowCallbackWrapper) this.showCallback, callback);
        }
    }

    public boolean showAd(Activity activity, AdCallback callback) {
        // A finishing activity returns false at once, without notifying the listener or requesting
        // an ad.
        if (activity.isFinishing()) {
            return false;
        }
        boolean loaded = isAdAvailable();
        if (listener != null) {
            listener.onShowVideoAd(AdPositionInfo.from(adInfo), loaded);
        }
        if (loaded) {
            setShowCallback(callback);
            displayAd(activity);
        } else {
            // When nothing is available the show fails, but a new request starts, so a later call
            // may succeed.
            requestAd();
        }
        return loaded;
    }

    public abstract void requestAd();

    public abstract void displayAd(Activity activity);

    public abstract void releaseAd();

    @Override
    public int getProviderOrder() {
        return null == adInfo ? -1 : adInfo.providerOrder;
    }

    @Deprecated
    public void loadAd() {
        AdLogger.debug("AbsVideoAds === loadAd ===> position:" + adInfo.position + ";provider:" + adInfo.providerOrder + ";type:" + adInfo.type);
        requestAd();
    }

    @Override
    public void reload() {
        loadAd();
    }

    @Override
    public final void release() {
        releaseAd();
        listener = null;
        showCallback = null;
    }

    public static class ShowCallbackWrapper implements AdCallback {
        private AdCallback callback;

        public static void forwardCallback(ShowCallbackWrapper wrapper, AdCallback callback2) {
            wrapper.setCallback(callback2);
        }

        /**
         * The constructor is private, so wrappers are only made inside this class, as the
         * showCallback field initializer does.
         */
        private ShowCallbackWrapper() {
        }

        private void setCallback(AdCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onVideoReward(AdPositionInfo adPosition, boolean rewarded) {
            // Without a target callback, the reward result is dropped.
            if (callback != null) {
                callback.onVideoReward(adPosition, rewarded);
            }
        }
    }
}
