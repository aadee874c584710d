package unnamed;

/**
 * Decides whether a request can be served and produces the ad for it.
 * @param <AdT> the ad object type
 */
public interface AdRequestHandler<AdT> {

    boolean canHandle(AdRequest2 ads, AdConfig context);

    /**
     * The ad arrives through the returned AdFuture, not directly.
     */
    AdFuture<AdT> handle(AdRequest2 ads, AdConfig context);

}
