package unnamed;

/**
 * Events of one native ad slot (a NativeAdHolder made for one screen and ad unit).
 */
public interface AdEventListener {

    void onAdClicked();

    /** The message says why the ad failed to load. */
    void onAdFailed(String message);

    void onAdLoaded();
}
