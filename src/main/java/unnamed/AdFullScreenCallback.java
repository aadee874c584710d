/*
 * Relays full-screen events of a loaded interstitial back to its InterstitialAdManager: a
 * dismissal or a show failure clears the manager's ad and tells its listener, and each impression
 * is logged under the manager's screen name.
 */
package unnamed;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class AdFullScreenCallback extends FullScreenContentCallback {
    public final InterstitialAdManager manager;

    public AdFullScreenCallback(InterstitialAdManager interstitialAdManager) {
        this.manager = interstitialAdManager;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Clearing the ad first makes isAdLoaded false, so the same ad is not shown twice and a
        // new load is needed before the next show.
        InterstitialAdManager.access$setAd$p(this.manager, null);
        if (this.manager.getListener() != null) {
            InterstitialListener listener = this.manager.getListener();
            Intrinsics.checkNotNull(listener);
            listener.onAdClosed();
        }
    }

    @Override
    public void onAdFailedToShowFullScreenContent(@NotNull AdError adError) {
        Intrinsics.checkNotNullParameter(adError, "adError");
        // A failure to show also drops the ad, and the listener gets the SDK's message text.
        InterstitialAdManager.access$setAd$p(this.manager, null);
        InterstitialListener listener = this.manager.getListener();
        if (listener != null) {
            listener.onAdFailed(adError.getMessage());
        }
    }

    @Override
    public void onAdImpression() {
        super.onAdImpression();
        AnalyticsLogger.getInstance().logEvent("paid_ad_impression_value", this.manager.getScreenName());
    }
}
