package unnamed;

import org.apache.http.NameValuePair;
import org.apache.http.client.utils.URLEncodedUtils;

import java.util.List;
import java.util.Map;

/**
 * An asynchronous HTTP transport: GET and POST with headers and parameters, the result told to an
 * HttpCallback. setConfig takes settings such as "connect_timeout" and "response_timeout" (ms).
 */
public interface HttpTransport {

    int getAsync(String url, Map<String, String> headers, Map<String, String> params, HttpCallback callback);

    int postAsync(String url, Map<String, String> headers, Map<String, String> params, HttpCallback callback);

    int setConfig(Map<String, Object> config);

    /** Builds a GET URL from its parameters. */
    final class UrlBuilder {
        private UrlBuilder() {
        }

        /**
         * The url with the params as its query ("?" or, after a query, "&"); encoded says the
         * values are URL-encoded already and go as they are. No params leave the url as it is.
         */
        public static String build(boolean encoded, String url, List<NameValuePair> params) {
            if (params == null || params.isEmpty()) {
                return url;
            }
            StringBuilder query = new StringBuilder();
            if (encoded) {
                for (NameValuePair pair : params) {
                    query.append(query.length() > 0 ? "&" : "").append(pair.getName()).append('=').append(pair.getValue());
                }
            } else {
                query.append(URLEncodedUtils.format(params, "UTF-8"));
            }
            return url + (url.contains("?") ? "&" : "?") + query;
        }
    }
}
