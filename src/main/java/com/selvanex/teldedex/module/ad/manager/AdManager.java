package com.selvanex.teldedex.module.ad.manager;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.SparseArray;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.selvanex.moblie.component.ads.AdClient;
import com.selvanex.teldedex.ads.listener.AdCallback;
import com.selvanex.teldedex.ads.listener.AdEventListener;
import com.selvanex.teldedex.ads.listener.AdLoadListener;
import com.selvanex.teldedex.ads.listener.AdLoadListener3;
import com.selvanex.teldedex.ads.listener.AdLoadListener4;
import com.selvanex.teldedex.ads.listener.VideoAdListener;
import com.selvanex.teldedex.ads.position.AdPositionInfo;
import com.selvanex.teldedex.module.ad.interstitial.InterstitialAdManager;
import com.selvanex.teldedex.module.ad.setup.AdInitializer;
import com.selvanex.teldedex.module.iap.IapManager;

import java.lang.ref.WeakReference;

import io.reactivex.Observable;

/**
 * The editor's and export's entry to ads by numbered position, on AdClient: rewarded positions
 * (19 template unlock, 51 export / GIF), the interstitial position (30 back-home) and native views
 * (9 shuffle, 43 and 46 export, the draft list). AdClient loads through the position's providers
 * and applies its limits. One listener is kept per position. No ads for VIP users.
 */
public final class AdManager {

    /** The position the studio's draft list shows its native ad at. */
    private static final int DRAFT_AD_POSITION = 44;

    private static final AdManager INSTANCE = new AdManager();
    private static final RewardAds REWARD_ADS = new RewardAds();
    private static final UnlockCache UNLOCK_CACHE = new UnlockCache();

    private final SparseArray<AdLoadListener> listeners = new SparseArray<>();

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
        InterstitialAdManager.getInstance().setEnabled(finishAdEnabled);
    }

    public void setScene(String scene) {
        this.scene = scene;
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

    /**
     * AdClient takes the listener type of the position's display type; the one it gets passes the
     * load events on to the listener set here, if any.
     */
    public void setAdListener(int position, AdLoadListener listener) {
        if (listener == null) {
            listeners.remove(position);
        } else {
            listeners.put(position, listener);
        }
        AdClient.INSTANCE.setAdListener(position, new PositionListener(position));
    }

    private boolean canRequest() {
        return enabled && !IapManager.getInstance().isVip();
    }

    public boolean isAdAvailable(int position) {
        return AdClient.INSTANCE.isAdAvailable(position);
    }

    /** Requests the position's ad unless it is ready. */
    public void loadAd(Context context, final int position) {
        if (context == null || !canRequest() || isAdAvailable(position)) {
            return;
        }
        AdClient.INSTANCE.prefetchAd(context, position);
    }

    /** Loads the ad of the draft list the fragment shows. */
    public void loadAd(Fragment fragment) {
        loadAd(fragment.getContext(), DRAFT_AD_POSITION);
    }

    /** Drops the failed position's ads so the next loadAd requests it again. */
    public void handleLoadFailure(int position) {
        releaseAd(position);
    }

    /** The native view loaded for the position, or null. */
    public View getAdView(Context context, int position) {
        return AdClient.INSTANCE.getAdView(position);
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
            Context context = fragment.getContext();
            if (context == null || !canRequest()) {
                emitter.tryOnError(new IllegalStateException("draft ad not loaded"));
                return;
            }
            final AdLoadListener listener = new AdLoadListener() {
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
            };
            setAdListener(DRAFT_AD_POSITION, listener);
            emitter.setCancellable(() -> {
                if (listeners.get(DRAFT_AD_POSITION) == listener) {
                    listeners.remove(DRAFT_AD_POSITION);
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

    /** Shows the position's loaded full-screen ad in the attached activity, within AdClient's limits. */
    public void showAd(int position) {
        Activity activity = activityRef.get();
        if (activity == null || activity.isFinishing() || paused || !active || !foreground) {
            return;
        }
        AdClient.INSTANCE.showAd(activity, position);
    }

    /** Plays the position's rewarded video; the callback hears false when none could be shown. */
    public void showAd(Activity activity, final int position, final AdCallback callback) {
        if (activity == null || activity.isFinishing() || !isAdAvailable(position)) {
            if (callback != null) {
                callback.onVideoReward(new AdPositionInfo(0, position), false);
            }
            loadAd(activity, position);
            return;
        }
        AdClient.INSTANCE.loadVideoAd(activity, position, callback);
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
        AdClient.INSTANCE.releaseAd(position);
    }

    /** Passes one position's load events on to the listener set for it. */
    private final class PositionListener implements AdEventListener, AdLoadListener3, AdLoadListener4, VideoAdListener {
        private final int position;

        PositionListener(int position) {
            this.position = position;
        }

        @Override
        public void onAdStartLoad(AdPositionInfo adPositionInfo) {
            AdLoadListener listener = listeners.get(position);
            if (listener != null) {
                listener.onAdStartLoad(adPositionInfo);
            }
        }

        @Override
        public void onAdLoaded(AdPositionInfo adPositionInfo, boolean success, String errorMessage) {
            AdLoadListener listener = listeners.get(position);
            if (listener != null) {
                listener.onAdLoaded(adPositionInfo, success, errorMessage);
            }
        }

        @Override
        public void onShowVideoAd(AdPositionInfo adPositionInfo, boolean isShowAd) {
            AdLoadListener listener = listeners.get(position);
            if (listener instanceof VideoAdListener) {
                ((VideoAdListener) listener).onShowVideoAd(adPositionInfo, isShowAd);
            }
        }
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

        /** Whether an unlock was recorded for the template code. */
        public boolean isUnlocked(String templateCode) {
            Application app = AdInitializer.getApplication();
            return app != null && templateCode != null
                    && app.getSharedPreferences(PREFS, Context.MODE_PRIVATE).contains(templateCode);
        }
    }
}
