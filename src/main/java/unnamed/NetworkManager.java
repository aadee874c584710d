package unnamed;

import java.util.Map;

/**
 * An HTTP client that posts or gets a URL with headers and parameters and tells the outcome to a
 * ResponseCallback. setConfig takes settings such as "connect_timeout" and "response_timeout" (ms).
 */
public interface NetworkManager {
    int setConfig(Map<String, Object> config);

    int post(String url, Map<String, String> headers, Map<String, String> params, ResponseCallback callback);

    int get(String url, Map<String, String> headers, Map<String, String> params, ResponseCallback callback);
}
