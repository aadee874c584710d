package unnamed;

import java.util.Map;

/**
 * Creates new requests.
 */
public class RequestFactory {
    /**
     * Creates a new request.
     *
     * @param url     The URL to target with the request.
     * @param headers Additional HTTP headers to be sent together with the request.
     * @return A new request with the given URL and headers.
     */
    public RequestParams createRequest(String url, Map<String, String> headers) {
        return new RequestParams(url, headers);
    }
}
