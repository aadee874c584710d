package unnamed;

import android.app.Activity;

/**
 * One step of the interstitial fallback chain (primary, secondary, tertiary, fallback). Each step
 * requests its own ad unit; InterstitialAdManager moves to the next step when one fails.
 */
public abstract class InterstitialLoaderBase {

    /** The string resource that holds this step's ad unit id. */
    protected abstract int getUnitIdRes();

    public String getName() {
        return getClass().getSimpleName();
    }

    public String getUnitId(Activity activity) {
        return activity.getString(getUnitIdRes());
    }

    /** Starts a request for the placement; the listener hears whether it filled. */
    public InterstitialAdManager load(Activity activity, String placement, InterstitialListener listener) {
        InterstitialAdManager slot = new InterstitialAdManager(placement, getUnitId(activity), listener);
        slot.loadAd(activity);
        return slot;
    }
}
