package unnamed;

import android.app.Activity;
import android.util.Log;
import android.view.ViewGroup;

import com.selvanex.teldedex.module.ad.setup.AdInitializer;

import org.jetbrains.annotations.NotNull;

/**
 * The screens' entry to ads by placement name: "IT_*" placements are interstitials
 * (InterstitialAdManager), "NT_*" placements native ads (NativeAdManager).
 */
public final class AdManager {

    private static final String TAG = "AdManager";
    private static final AdManager INSTANCE = new AdManager();

    private AdManager() {
    }

    public static AdManager getInstance() {
        return INSTANCE;
    }

    private static boolean isNative(String placement) {
        return placement.startsWith("NT_");
    }

    /** Loads the placement's ad ahead of its use; nothing for premium users. */
    public void preload(@NotNull Activity activity, @NotNull String placement) {
        if (isNative(placement)) {
            NativeAdManager.getInstance().preload(activity, placement);
        } else {
            InterstitialAdManager.getInstance().preload(activity, placement);
        }
    }

    /**
     * Shows the placement's interstitial first when one is ready, and runs the action once it is
     * closed; with no ad ready (or for premium users) the action runs at once.
     */
    public void runWithAd(@NotNull Activity activity, @NotNull String placement, @NotNull Runnable action) {
        if (!AdInitializer.isAdEnabled(placement)) {
            Log.i(TAG, placement + ": ads off, the action runs without an ad");
        } else if (InterstitialAdManager.getInstance().showAd(activity, placement, action)) {
            Log.i(TAG, placement + ": interstitial shown, the action runs once it closes");
            return;
        } else {
            Log.i(TAG, placement + ": no interstitial ready, the action runs without an ad");
        }
        action.run();
        // Ready for the next use of the placement.
        preload(activity, placement);
    }

    /**
     * Shows the placement's native ad in the container now if one is ready, and again whenever a
     * new one loads; the container stays hidden while there is none.
     */
    public void loadNativeAd(@NotNull String placement, @NotNull ViewGroup container, boolean showMedia) {
        NativeAdManager manager = NativeAdManager.getInstance();
        manager.setCallback(placement, () -> {
            manager.showNativeAd(placement, container, showMedia);
            return kotlin.Unit.INSTANCE;
        });
        manager.showNativeAd(placement, container, showMedia);
    }
}
