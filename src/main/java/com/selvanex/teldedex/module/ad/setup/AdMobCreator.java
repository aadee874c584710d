package com.selvanex.teldedex.module.ad.setup;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.selvanex.teldedex.ads.AdFactory;
import com.selvanex.teldedex.ads.base.AbsInterstitialAds;
import com.selvanex.teldedex.ads.base.AbsVideoAds;
import com.selvanex.teldedex.ads.base.NativeAds;
import com.selvanex.teldedex.ads.config.ConfigStore;
import com.selvanex.teldedex.ads.listener.AdEventListener;
import com.selvanex.teldedex.ads.listener.AdLoadListener;
import com.selvanex.teldedex.ads.position.AdPosition;
import com.selvanex.teldedex.ads.position.AdPositionInfo;

/**
 * The AdMob network (provider 2) for the numbered ad positions: native views (display type 0),
 * interstitials (2) and rewarded videos (1) on the Google Mobile Ads SDK. Each ad reports the start
 * and the result of its loads to the listener the loaders attach.
 */
public final class AdMobCreator extends AdFactory.AdCreator {

    public static final int PROVIDER_ID = 2;

    /** The position's ad unit, a setting ("ad_unit_&lt;position&gt;"). */
    static String unitId(int position) {
        return ConfigStore.getInstance().getOrDefault("ad_unit_" + position, "position_" + position);
    }

    @Override
    public AbsInterstitialAds createBannerAd(Context context, int position) {
        return new Interstitial(context, position);
    }

    @Override
    public NativeAds createFeedAd(Context context, int position) {
        return new Native(context, position);
    }

    @Override
    public AbsVideoAds createVideoAd(Context context, int position) {
        return new Rewarded(context, position);
    }

    /** One load of a position's ad: tells the listener (may be null) its start, then its result. */
    static final class LoadReport {
        private final AdLoadListener listener;
        private final AdPositionInfo info;

        LoadReport(AdLoadListener listener, AdPosition adInfo) {
            this.listener = listener;
            this.info = AdPositionInfo.from(adInfo);
            if (listener != null) {
                listener.onAdStartLoad(info);
            }
        }

        void loaded() {
            if (listener != null) {
                listener.onAdLoaded(info, true, "success");
            }
        }

        void failed(LoadAdError error) {
            if (listener != null) {
                listener.onAdLoaded(info, false, error.getMessage());
            }
        }
    }

    static final class Interstitial extends AbsInterstitialAds {
        private InterstitialAd ad;

        Interstitial(Context context, int position) {
            this.context = context;
            this.adInfo = new AdPosition(position, PROVIDER_ID, 2);
        }

        @Override
        public void requestAd() {
            final LoadReport report = new LoadReport(listener, adInfo);
            InterstitialAd.load(context, unitId(adInfo.position), new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
                @Override
                public void onAdLoaded(@NonNull InterstitialAd loaded) {
                    ad = loaded;
                    report.loaded();
                }

                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError error) {
                    report.failed(error);
                }
            });
        }

        /** Shown over the activity the ad was loaded for; each loaded ad shows once. */
        @Override
        public void displayAd() {
            if (context instanceof Activity) {
                InterstitialAd shown = ad;
                ad = null;
                shown.show((Activity) context);
            }
        }

        @Override
        public void releaseAd() {
            ad = null;
        }

        @Override
        public boolean isAdAvailable() {
            return ad != null;
        }
    }

    static final class Rewarded extends AbsVideoAds {
        private final Context context;
        private RewardedAd ad;

        Rewarded(Context context, int position) {
            this.context = context;
            this.adInfo = new AdPosition(position, PROVIDER_ID, 1);
        }

        @Override
        public void requestAd() {
            final LoadReport report = new LoadReport(listener, adInfo);
            RewardedAd.load(context, unitId(adInfo.position), new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
                @Override
                public void onAdLoaded(@NonNull RewardedAd loaded) {
                    ad = loaded;
                    report.loaded();
                }

                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError error) {
                    report.failed(error);
                }
            });
        }

        /** The show callback hears, once the video closes, whether the reward was earned. */
        @Override
        public void displayAd(Activity activity) {
            final AdPositionInfo info = AdPositionInfo.from(adInfo);
            final boolean[] earned = {false};
            RewardedAd shown = ad;
            ad = null;
            shown.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    if (showCallback != null) {
                        showCallback.onVideoReward(info, earned[0]);
                    }
                }
            });
            shown.show(activity, item -> earned[0] = true);
        }

        @Override
        public void releaseAd() {
            ad = null;
        }

        @Override
        public boolean isAdAvailable() {
            return ad != null;
        }
    }

    static final class Native implements NativeAds {
        private final Context context;
        private final AdPosition adInfo;
        private AdEventListener listener;
        private NativeAd ad;

        Native(Context context, int position) {
            this.context = context;
            this.adInfo = new AdPosition(position, PROVIDER_ID, 0);
        }

        /** A loaded ad is reported again at once; otherwise a new one is requested. */
        @Override
        public void reload() {
            final LoadReport report = new LoadReport(listener, adInfo);
            if (ad != null) {
                report.loaded();
                return;
            }
            new AdLoader.Builder(context, unitId(adInfo.position))
                    .forNativeAd(loaded -> {
                        ad = loaded;
                        report.loaded();
                    })
                    .withAdListener(new com.google.android.gms.ads.AdListener() {
                        @Override
                        public void onAdFailedToLoad(@NonNull LoadAdError error) {
                            report.failed(error);
                        }
                    })
                    .build()
                    .loadAd(new AdRequest.Builder().build());
        }

        @Override
        public boolean isAdAvailable() {
            return ad != null;
        }

        /** The loaded ad laid out as its headline in the SDK's native view, or null. */
        @Override
        public View getAdView() {
            if (ad == null) {
                return null;
            }
            NativeAdView view = new NativeAdView(context);
            TextView headline = new TextView(context);
            headline.setText(ad.getHeadline());
            view.addView(headline);
            view.setHeadlineView(headline);
            view.setNativeAd(ad);
            return view;
        }

        @Override
        public int getProviderOrder() {
            return adInfo.providerOrder;
        }

        @Override
        public void switchProvider(int providerId) {
            adInfo.setProviderId(providerId);
            reload();
        }

        @Override
        public void attachListener(AdLoadListener listener) {
            setListener((AdEventListener) listener);
        }

        @Override
        public void setListener(AdEventListener listener) {
            this.listener = listener;
        }

        @Override
        public void release() {
            if (ad != null) {
                ad.destroy();
                ad = null;
            }
            listener = null;
        }
    }
}
