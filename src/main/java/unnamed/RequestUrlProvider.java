/*
 * Supplies a new group of the three URL-building request events on each zzb call; getInstance
 * returns the holder's instance.
 */
package unnamed;

public final class RequestUrlProvider implements ProcessingProvider2 {

    public static RequestUrlProvider getInstance() {
        return RequestUrlProviderHolder.instance();
    }

    @Override
    public final Object zzb() {
        return new RequestEventGroup(RequestEvent.REQUEST_WILL_BUILD_URL, RequestEvent.REQUEST_DID_BUILD_URL, RequestEvent.REQUEST_FAILED_TO_BUILD_URL);
    }
}
