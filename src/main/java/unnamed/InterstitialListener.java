package unnamed;

/**
 * Events of one interstitial slot (an InterstitialAdManager made for one placement and ad unit).
 */
public interface InterstitialListener {

    void onAdLoaded();

    /** The message says why the ad failed to load or to show. */
    void onAdFailed(String message);

    void onAdClosed();
}
