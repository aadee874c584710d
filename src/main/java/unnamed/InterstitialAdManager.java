package unnamed;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.Arrays;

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
        Intrinsics.e(screenName, "screenName");
        Intrinsics.e(unitId, "unitId");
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
        Intrinsics.e(activity, "activity");
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(activity, this.getUnitId(), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NotNull InterstitialAd interstitialAd) {
                Intrinsics.e(interstitialAd, "interstitialAd");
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
                Intrinsics.e(loadAdError, "loadAdError");
                InterstitialAdManager.access$setAd$p(InterstitialAdManager.this, null);
                InterstitialAdManager.access$setLoading$p(InterstitialAdManager.this, false);
                StringCompanionObject companion = StringCompanionObject.INSTANCE;
                String formatted = String.format("domain: %s, code: %d, message: %s", Arrays.copyOf(new Object[]{loadAdError.getDomain(), Integer.valueOf(loadAdError.getCode()), loadAdError.getMessage()}, 3));
                Intrinsics.d(formatted, "java.lang.String.format(format, *args)");
                InterstitialListener listener = InterstitialAdManager.this.getListener();
                if (listener != null) {
                    listener.onAdFailed(formatted);
                }
            }
        });
        this.loading = true;
    }

    public void showAd(@NotNull Activity activity) {
        Intrinsics.e(activity, "activity");
        InterstitialAd interstitialAd = this.ad;
        if (interstitialAd != null) {
            interstitialAd.show(activity);
        }
    }
}
