package com.selvanex.teldedex.module.ad.manager;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.selvanex.teldedex.ads.config.ConfigStore;
import com.selvanex.teldedex.ads.listener.AdCallback;
import com.selvanex.teldedex.ads.listener.AdListener;
import com.selvanex.teldedex.ads.listener.AdLoadListener;
import com.selvanex.teldedex.ads.listener.VideoAdListener;
import com.selvanex.teldedex.ads.position.AdPositionInfo;
import com.selvanex.teldedex.module.ad.setup.AdInitializer;
import com.selvanex.teldedex.module.iap.IapManager;

import java.lang.ref.WeakReference;

import io.reactivex.Observable;

/**
 * The editor's and export's entry to ads by numbered position. Rewarded positions (19 template
 * unlock, 51 export / GIF) load rewarded videos, interstitial positions (30 back-home) full-screen
 * ads, the others (9 shuffle, 43 and 46 export, the draft list) native views. One listener is kept
 * per position; each load reports its start and result to it. No ads for VIP users.
 */
public final class AdManager {

    /** The position the studio's draft list shows its native ad at. */
    private static final int DRAFT_AD_POSITION = 44;

    private static final AdManager INSTANCE = new AdManager();
    private static final RewardAds REWARD_ADS = new RewardAds();
    private static final UnlockCache UNLOCK_CACHE = new UnlockCache();

    private final SparseArray<AdLoadListener> listeners = new SparseArray<>();
    private final SparseBooleanArray loading = new SparseBooleanArray();
    private final SparseArray<RewardedAd> rewardedAds = new SparseArray<>();
    private final SparseArray<InterstitialAd> interstitialAds = new SparseArray<>();
    private final SparseArray<View> adViews = new SparseArray<>();

    private boolean enabled = true;
    private boolean finishAdEnabled;
    private boolean active = true;
    private boolean foreground = true;
    private boolean paused;
    private String scene;
    private WeakReference<Activity> activityRef = new WeakReference<>(null);

    private AdManager() {
    }

    public static AdManager getInstance() {
        return INSTANCE;
    }

    public static RewardAds getRewardAds() {
        return REWARD_ADS;
    }

    public static UnlockCache getUnlockCache() {
        return UNLOCK_CACHE;
    }

    /** The side that loads positions and answers whether one is ready. */
    public static AdManager getLoader() {
        return INSTANCE;
    }

    /** The side that shows loaded full-screen ads. */
    public static AdManager getDisplayer() {
        return INSTANCE;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setFinishAdEnabled(boolean finishAdEnabled) {
        this.finishAdEnabled = finishAdEnabled;
    }

    public boolean isFinishAdEnabled() {
        return finishAdEnabled;
    }

    public void setScene(String scene) {
        this.scene = scene;
    }

    public String getScene() {
        return scene;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setForeground(boolean foreground) {
        this.foreground = foreground;
    }

    public void attachActivity(Activity activity) {
        this.activityRef = new WeakReference<>(activity);
    }

    public void attach(Activity activity) {
        attachActivity(activity);
    }

    /** Paused ads are not shown until the next showDraftAd. */
    public void pauseAd(boolean pause) {
        this.paused = pause;
    }

    public void setAdListener(int position, AdLoadListener listener) {
        if (listener == null) {
            listeners.remove(position);
        } else {
            listeners.put(position, listener);
        }
    }

    private static boolean isRewarded(int position) {
        return position == 19 || position == 51;
    }

    private static boolean isInterstitial(int position) {
        return position == 30;
    }

    private static String unitId(int position) {
        return ConfigStore.getInstance().getOrDefault("ad_unit_" + position, "position_" + position);
    }

    private boolean canRequest() {
        return enabled && !IapManager.getInstance().isVip();
    }

    public boolean isAdAvailable(int position) {
        if (isRewarded(position)) {
            return rewardedAds.get(position) != null;
        }
        if (isInterstitial(position)) {
            return interstitialAds.get(position) != null;
        }
        return adViews.get(position) != null;
    }

    /** Requests the position's ad unless it is ready or already loading. */
    public void loadAd(Context context, final int position) {
        if (context == null || !canRequest() || loading.get(position) || isAdAvailable(position)) {
            return;
        }
        final AdPositionInfo info = new AdPositionInfo(0, position);
        loading.put(position, true);
        AdLoadListener listener = listeners.get(position);
        if (listener != null) {
            listener.onAdStartLoad(info);
        }
        AdRequest request = new AdRequest.Builder().build();
        if (isRewarded(position)) {
            RewardedAd.load(context, unitId(position), request, new RewardedAdLoadCallback() {
                @Override
                public void onAdLoaded(@NonNull RewardedAd ad) {
                    rewardedAds.put(position, ad);
                    onLoadResult(info, true, null);
                }

                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError error) {
                    onLoadResult(info, false, error.getMessage());
                }
            });
        } else if (isInterstitial(position)) {
            InterstitialAd.load(context, unitId(position), request, new InterstitialAdLoadCallback() {
                @Override
                public void onAdLoaded(@NonNull InterstitialAd ad) {
                    interstitialAds.put(position, ad);
                    onLoadResult(info, true, null);
                }

                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError error) {
                    onLoadResult(info, false, error.getMessage());
                }
            });
        } else {
            new AdLoader.Builder(context, unitId(position))
                    .withAdListener(new com.google.android.gms.ads.AdListener() {
                        @Override
                        public void onAdFailedToLoad(@NonNull LoadAdError error) {
                            onLoadResult(info, false, error.getMessage());
                        }

                        @Override
                        public void onAdClicked() {
                            AdLoadListener l = listeners.get(position);
                            if (l instanceof AdListener) {
                                ((AdListener) l).onAdClicked(info);
                            }
                        }
                    })
                    .build()
                    .loadAd(request);
        }
    }

    /** Loads the ad of the draft list the fragment shows. */
    public void loadAd(Fragment fragment) {
        loadAd(fragment.getContext(), DRAFT_AD_POSITION);
    }

    private void onLoadResult(AdPositionInfo info, boolean success, String message) {
        loading.delete(info.position);
        AdLoadListener listener = listeners.get(info.position);
        if (listener != null) {
            listener.onAdLoaded(info, success, message);
        }
    }

    /** Marks a failed load so the next loadAd requests the position again. */
    public void handleLoadFailure(int position) {
        loading.delete(position);
        releaseAd(position);
    }

    /** The native view loaded for the position, or null. */
    public View getAdView(Context context, int position) {
        return adViews.get(position);
    }

    public View obtainAdView(Activity activity, int position) {
        return getAdView(activity, position);
    }

    /** Emits the draft list's ad view once it is loaded, or fails when there is none. */
    public Observable<View> loadDraftAdView(final Fragment fragment) {
        return Observable.create(emitter -> {
            View view = getAdView(fragment.getContext(), DRAFT_AD_POSITION);
            if (view != null) {
                emitter.onNext(view);
                emitter.onComplete();
                return;
            }
            setAdListener(DRAFT_AD_POSITION, new AdLoadListener() {
                @Override
                public void onAdStartLoad(AdPositionInfo adPositionInfo) {
                }

                @Override
                public void onAdLoaded(AdPositionInfo adPositionInfo, boolean success, String errorMessage) {
                    View loaded = getAdView(fragment.getContext(), DRAFT_AD_POSITION);
                    if (success && loaded != null) {
                        emitter.onNext(loaded);
                        emitter.onComplete();
                    } else {
                        emitter.tryOnError(new IllegalStateException("draft ad not loaded: " + errorMessage));
                    }
                }
            });
            loadAd(fragment.getContext(), DRAFT_AD_POSITION);
        });
    }

    /** Shows the draft list's full-screen ad when one is ready. */
    public void showDraftAd(Fragment fragment) {
        paused = false;
        if (fragment.getActivity() != null) {
            attachActivity(fragment.getActivity());
        }
        showAd(30);
    }

    /** Shows the loaded full-screen ad of the position in the attached activity. */
    public boolean showAd(int position) {
        Activity activity = activityRef.get();
        InterstitialAd ad = interstitialAds.get(position);
        if (ad == null || activity == null || activity.isFinishing() || paused || !active || !foreground) {
            return false;
        }
        interstitialAds.remove(position);
        ad.show(activity);
        return true;
    }

    /** Plays the position's rewarded video; the callback hears false when none could be shown. */
    public void showAd(Activity activity, final int position, final AdCallback callback) {
        final AdPositionInfo info = new AdPositionInfo(0, position);
        RewardedAd ad = rewardedAds.get(position);
        if (ad == null || activity == null || activity.isFinishing()) {
            if (callback != null) {
                callback.onVideoReward(info, false);
            }
            loadAd(activity, position);
            return;
        }
        rewardedAds.remove(position);
        final boolean[] rewarded = {false};
        ad.setFullScreenContentCallback(new com.google.android.gms.ads.FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                if (callback != null) {
                    callback.onVideoReward(info, rewarded[0]);
                }
            }

            @Override
            public void onAdFailedToShowFullScreenContent(@NonNull com.google.android.gms.ads.AdError adError) {
                if (callback != null) {
                    callback.onVideoReward(info, false);
                }
            }
        });
        ad.show(activity, rewardItem -> rewarded[0] = true);
    }

    public void showAd(Fragment fragment, int position, AdCallback callback) {
        showAd(fragment.getActivity(), position, callback);
    }

    /** Plays the rewarded video; the listener hears whether it was watched to the reward. */
    public void showRewardAd(Activity activity, int position, final VideoAdListener listener) {
        showAd(activity, position, new AdCallback() {
            @Override
            public void onVideoReward(AdPositionInfo adPosition, boolean rewarded) {
                if (listener != null) {
                    listener.onShowVideoAd(adPosition, rewarded);
                }
            }
        });
    }

    /** Drops whatever was loaded for the position. */
    public void releaseAd(int position) {
        rewardedAds.remove(position);
        interstitialAds.remove(position);
        adViews.remove(position);
    }

    /** Rewarded videos used to unlock templates. */
    public static final class RewardAds {

        /** True when a rewarded video is ready for the position. */
        public boolean getAdState(int position) {
            return INSTANCE.isAdAvailable(position);
        }

        public void showVideoAd(Activity activity, int position, AdCallback callback) {
            INSTANCE.showAd(activity, position, callback);
        }
    }

    /** Templates unlocked by watching an ad, kept in the app's preferences. */
    public static final class UnlockCache {

        private static final String PREFS = "ad_unlock_cache";

        public void recordUnlock(String templateCode, int position) {
            Application app = AdInitializer.getApplication();
            if (app == null || templateCode == null) {
                return;
            }
            SharedPreferences prefs = app.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
            prefs.edit().putLong(templateCode, System.currentTimeMillis()).putInt(templateCode + "_position", position).apply();
        }
    }
}
