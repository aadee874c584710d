package unnamed;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.movisvideo.videomaker.videoeffect.pro.R;
import com.selvanex.teldedex.module.ad.setup.AdInitializer;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The app-open ad of the splash screen: loaded at launch, shown once when the countdown ends.
 */
public final class AppOpenAdManager {

    public static final AppOpenAdManager INSTANCE = new AppOpenAdManager();

    private static final String TAG = "AppOpenAdManager";
    private static final String PLACEMENT = "AO_SPLASH";
    /** A loaded app-open ad may be shown for up to four hours. */
    private static final long AD_LIFETIME_MS = 4 * 60 * 60 * 1000L;

    @Nullable
    private AppOpenAd appOpenAd;
    private boolean loading;
    private boolean showing;
    private long loadTime;

    private AppOpenAdManager() {
    }

    private boolean isAdAvailable() {
        return appOpenAd != null && System.currentTimeMillis() - loadTime < AD_LIFETIME_MS;
    }

    /** Starts a load unless one is running, an ad is held, or ads are off (premium users). */
    public void loadAd() {
        Context context = AdInitializer.getApplication();
        if (context == null || loading || isAdAvailable() || !AdInitializer.isAdEnabled(PLACEMENT)) {
            return;
        }
        loading = true;
        Log.i(TAG, PLACEMENT + ": loading");
        AppOpenAd.load(context, context.getString(R.string.admob_app_open_id), new AdRequest.Builder().build(),
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NotNull AppOpenAd ad) {
                        appOpenAd = ad;
                        loading = false;
                        loadTime = System.currentTimeMillis();
                    }

                    @Override
                    public void onAdFailedToLoad(@NotNull LoadAdError error) {
                        loading = false;
                        AdInitializer.logAdError(TAG, PLACEMENT + ": " + error.getMessage());
                    }
                });
    }

    /**
     * Shows the held ad over the activity and returns true; otherwise returns false and starts a
     * load for the next launch.
     */
    public boolean showAdIfAvailable(@NotNull Activity activity) {
        if (showing) {
            return true;
        }
        if (!isAdAvailable() || !AdInitializer.isAdEnabled(PLACEMENT)) {
            loadAd();
            return false;
        }
        AppOpenAd ad = appOpenAd;
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                appOpenAd = null;
                showing = false;
                loadAd();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(@NotNull AdError adError) {
                appOpenAd = null;
                showing = false;
                AdInitializer.logAdError(TAG, PLACEMENT + ": " + adError.getMessage());
                loadAd();
            }

            @Override
            public void onAdImpression() {
                AnalyticsLogger.getInstance().logEvent("paid_ad_impression_value", PLACEMENT);
            }
        });
        showing = true;
        ad.show(activity);
        return true;
    }
}
