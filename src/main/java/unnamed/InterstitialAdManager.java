package unnamed;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.selvanex.moblie.component.limit.IntervalLimiter;
import com.selvanex.teldedex.module.ad.setup.AdInitializer;

import android.util.Log;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class InterstitialAdManager {

    @Nullable
    public InterstitialAd ad;

    @Nullable
    public InterstitialListener listener;
    public boolean loading;

    @NotNull
    public String screenName;

    @NotNull
    public String unitId;

    public InterstitialAdManager(@NotNull String screenName, @NotNull String unitId, @Nullable InterstitialListener listener) {
        Intrinsics.checkNotNullParameter(screenName, "screenName");
        Intrinsics.checkNotNullParameter(unitId, "unitId");
        this.screenName = screenName;
        this.unitId = unitId;
        this.listener = listener;
    }

    public static final void access$setAd$p(InterstitialAdManager interstitialAdManager, InterstitialAd ad) {
        interstitialAdManager.ad = ad;
    }

    public static final void access$setLoading$p(InterstitialAdManager interstitialAdManager, boolean bl) {
        interstitialAdManager.loading = bl;
    }

    @Nullable
    public InterstitialListener getListener() {
        return this.listener;
    }

    @NotNull
    public String getScreenName() {
        return this.screenName;
    }

    @NotNull
    public String getUnitId() {
        return this.unitId;
    }

    public boolean isAdLoaded() {
        if (this.ad != null) {
            return true;
        }
        return false;
    }

    public boolean isLoading() {
        return this.loading;
    }

    public void loadAd(@NotNull Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(activity, this.getUnitId(), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NotNull InterstitialAd interstitialAd) {
                Intrinsics.checkNotNullParameter(interstitialAd, "interstitialAd");
                InterstitialAdManager.access$setAd$p(InterstitialAdManager.this, interstitialAd);
                InterstitialListener listener = InterstitialAdManager.this.getListener();
                if (listener != null) {
                    listener.onAdLoaded();
                }
                interstitialAd.setFullScreenContentCallback(new AdFullScreenCallback(InterstitialAdManager.this));
                InterstitialAdManager.access$setLoading$p(InterstitialAdManager.this, false);
            }

            @Override
            public void onAdFailedToLoad(@NotNull LoadAdError loadAdError) {
                Intrinsics.checkNotNullParameter(loadAdError, "loadAdError");
                InterstitialAdManager.access$setAd$p(InterstitialAdManager.this, null);
                InterstitialAdManager.access$setLoading$p(InterstitialAdManager.this, false);
                String formatted = String.format("domain: %s, code: %d, message: %s", Arrays.copyOf(new Object[]{loadAdError.getDomain(), Integer.valueOf(loadAdError.getCode()), loadAdError.getMessage()}, 3));
                Intrinsics.checkNotNullExpressionValue(formatted, "java.lang.String.format(format, *args)");
                InterstitialListener listener = InterstitialAdManager.this.getListener();
                if (listener != null) {
                    listener.onAdFailed(formatted);
                }
            }
        });
        this.loading = true;
    }

    public void showAd(@NotNull Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        InterstitialAd interstitialAd = this.ad;
        if (interstitialAd != null) {
            interstitialAd.show(activity);
        }
    }

    // The shared manager of all placements (getInstance): its loaders form the fallback chain, and
    // each InterstitialAdManager it creates through them is the slot of one placement.

    private static final String TAG = "InterstitialAdManager";
    /** Seconds that must pass between two interstitials of the same placement. */
    private static final int MIN_SHOW_INTERVAL_SECONDS = 30;

    private static InterstitialAdManager instance;

    private final List<InterstitialLoaderBase> loaders = new ArrayList<>();
    /** Placements waiting for their turn; one placement walks the chain at a time. */
    private final ArrayDeque<String> preloadQueue = new ArrayDeque<>();
    private final Map<String, Activity> queuedActivities = new HashMap<>();
    /** Filled slots by placement, ready to show. */
    private final Map<String, InterstitialAdManager> readyAds = new HashMap<>();
    @Nullable
    private String loadingPlacement;

    private InterstitialAdManager() {
        this("", "", null);
    }

    public static synchronized InterstitialAdManager getInstance() {
        if (instance == null) {
            instance = new InterstitialAdManager();
        }
        return instance;
    }

    /** Adds a step at the end of the chain; a second loader of the same kind is ignored. */
    public void addLoader(@NotNull InterstitialLoaderBase loader) {
        for (InterstitialLoaderBase added : loaders) {
            if (added.getClass() == loader.getClass()) {
                return;
            }
        }
        loaders.add(loader);
    }

    /**
     * Queues a load for the placement unless it is disabled (premium users), already filled,
     * loading or queued. A placement whose whole chain failed is tried again on its next preload.
     */
    public void preload(@NotNull Activity activity, @NotNull String placement) {
        if (!AdInitializer.isAdEnabled(placement) || loaders.isEmpty()) {
            return;
        }
        if (readyAds.containsKey(placement) || placement.equals(loadingPlacement) || preloadQueue.contains(placement)) {
            return;
        }
        preloadQueue.add(placement);
        queuedActivities.put(placement, activity);
        loadNext();
    }

    public boolean isAdReady(@NotNull String placement) {
        return readyAds.containsKey(placement);
    }

    private void loadNext() {
        if (loadingPlacement != null || preloadQueue.isEmpty()) {
            return;
        }
        String placement = preloadQueue.poll();
        loadingPlacement = placement;
        loadWith(queuedActivities.remove(placement), placement, 0);
    }

    private void loadWith(Activity activity, String placement, int step) {
        if (step >= loaders.size()) {
            AdInitializer.logAdError(TAG, placement + ": no ad from any of " + loaders.size() + " loaders");
            loadingPlacement = null;
            loadNext();
            return;
        }
        InterstitialLoaderBase loader = loaders.get(step);
        Log.i(TAG, placement + ": loading with " + loader.getName());
        ChainListener listener = new ChainListener(activity, placement, step);
        listener.slot = loader.load(activity, placement, listener);
    }

    /**
     * Shows the placement's interstitial if one is filled and the interval allows it; afterAd runs
     * once the ad is closed or fails to show. Returns false, without running afterAd, when no ad
     * was shown.
     */
    public boolean showAd(@NotNull Activity activity, @NotNull String placement, @Nullable Runnable afterAd) {
        InterstitialAdManager slot = readyAds.get(placement);
        if (slot == null || !slot.isAdLoaded() || !AdInitializer.isAdEnabled(placement)) {
            return false;
        }
        int intervalKey = placement.hashCode();
        if (!IntervalLimiter.view.canDisplayByInterval(intervalKey, MIN_SHOW_INTERVAL_SECONDS)) {
            return false;
        }
        readyAds.remove(placement);
        ChainListener listener = (ChainListener) slot.getListener();
        listener.afterAd = afterAd;
        listener.shown = true;
        IntervalLimiter.view.recordDisplayTime(intervalKey);
        slot.showAd(activity);
        return true;
    }

    /** Follows one placement through the chain, and through its ad once shown. */
    private final class ChainListener implements InterstitialListener {
        private final Activity activity;
        private final String placement;
        private final int step;
        InterstitialAdManager slot;
        Runnable afterAd;
        /** Set once the ad is on its way to the screen; failures after that are show failures. */
        boolean shown;

        ChainListener(Activity activity, String placement, int step) {
            this.activity = activity;
            this.placement = placement;
            this.step = step;
        }

        @Override
        public void onAdLoaded() {
            Log.i(TAG, placement + ": filled by " + loaders.get(step).getName());
            readyAds.put(placement, slot);
            loadingPlacement = null;
            loadNext();
        }

        @Override
        public void onAdFailed(String message) {
            if (shown) {
                // The filled ad could not be shown: go on without it.
                finishShow();
                return;
            }
            Log.i(TAG, placement + ": " + loaders.get(step).getName() + " failed, " + message);
            loadWith(activity, placement, step + 1);
        }

        @Override
        public void onAdClosed() {
            finishShow();
            // The next use of this placement gets a fresh ad.
            preload(activity, placement);
        }

        private void finishShow() {
            Runnable action = afterAd;
            afterAd = null;
            if (action != null) {
                action.run();
            }
        }
    }
}
