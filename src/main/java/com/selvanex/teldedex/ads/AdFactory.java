package com.selvanex.teldedex.ads;

import android.app.Activity;
import android.content.Context;
import android.util.SparseArray;

import com.selvanex.teldedex.ads.base.AbsInterstitialAds;
import com.selvanex.teldedex.ads.base.AbsSplashAds;
import com.selvanex.teldedex.ads.base.AbsVideoAds;
import com.selvanex.teldedex.ads.base.NativeAds;
import com.selvanex.teldedex.ads.base.ViewAd;

/**
 * The ad creators of the ad networks, by provider id. A provider without a creator gets no ads.
 */
public final class AdFactory {
    private static final SparseArray<AdCreator> CREATORS = new SparseArray<>();

    private AdFactory() {
    }

    /**
     * Creates one network's ads; a kind of ad the network does not serve is null.
     */
    public abstract static class AdCreator {
        public AbsInterstitialAds createBannerAd(Context context, int position) {
            return null;
        }

        public AbsSplashAds createDrawAd(Context context, int position) {
            return null;
        }

        public NativeAds createFeedAd(Context context, int position) {
            return null;
        }

        public ViewAd createInterstitialAd(Context context, int position) {
            return null;
        }

        public ViewAd createNativeAd(Context context, int position) {
            return null;
        }

        public ViewAd createSplashAd(Context context, int position) {
            return null;
        }

        public AbsVideoAds createVideoAd(Activity activity, int position) {
            return createVideoAd((Context) activity, position);
        }

        public AbsVideoAds createVideoAd(Context context, int position) {
            return null;
        }
    }

    public static synchronized void register(int providerId, AdCreator creator) {
        CREATORS.put(providerId, creator);
    }

    public static synchronized AdCreator getCreator(int providerId) {
        return CREATORS.get(providerId);
    }
}
