package com.selvanex.teldedex.app.util;

import android.app.Activity;

import unnamed.InterstitialAdManager;
import unnamed.PreferenceStore;

/**
 * The home interstitial: shown over the home page when the user is not premium and the
 * placement's ad is loaded.
 */
public final class InterstitialChecker {
    private static final String PLACEMENT = "IT_HOME";

    private InterstitialChecker() {
    }

    /** Shows the ad when one is ready and returns whether it is now on screen. */
    public static boolean canShow(Activity activity) {
        if (PreferenceStore.isPremium() || !InterstitialAdManager.getInstance().isAdReady(PLACEMENT)) {
            return false;
        }
        return InterstitialAdManager.getInstance().showAd(activity, PLACEMENT, null);
    }
}
