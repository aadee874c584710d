package unnamed;

import android.webkit.WebResourceResponse;

/**
 * A container service (registered under this interface's class name) asked about every request the
 * page's WebView makes. A non-null response replaces the network answer.
 */
public interface RequestInterceptor {
    WebResourceResponse interceptRequest(String url);
}
