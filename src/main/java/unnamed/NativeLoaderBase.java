package unnamed;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;

/**
 * One step of the native ad fallback chain (primary, secondary, tertiary, fallback). Each step
 * requests its own ad unit; NativeAdManager moves to the next step when one fails.
 */
public abstract class NativeLoaderBase {

    /** The result of one request. */
    public interface Callback {
        void onLoaded(NativeAd ad);

        void onFailed(String message);
    }

    /** The string resource that holds this step's ad unit id. */
    protected abstract int getUnitIdRes();

    public String getName() {
        return getClass().getSimpleName();
    }

    public String getUnitId(Context context) {
        return context.getString(getUnitIdRes());
    }

    public void load(Context context, String placement, Callback callback) {
        new AdLoader.Builder(context, getUnitId(context))
                .forNativeAd(callback::onLoaded)
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError error) {
                        callback.onFailed(String.format("domain: %s, code: %d, message: %s",
                                error.getDomain(), error.getCode(), error.getMessage()));
                    }

                    @Override
                    public void onAdImpression() {
                        AnalyticsLogger.getInstance().logEvent("paid_ad_impression_value", placement);
                    }
                })
                .build()
                .loadAd(new AdRequest.Builder().build());
    }
}
