/*
 * WebClientBase whose string-URL shouldInterceptRequest passes the URL to interceptRequest with a
 * null third argument; the constructor hands all of its arguments to the superclass.
 */
package unnamed;

import android.webkit.WebResourceResponse;
import android.webkit.WebView;

public final class WebViewInterceptClient extends WebClientBase {
    public WebViewInterceptClient(AdContainer adContainer, ResourceLoader resourceLoader, boolean z) {
        super(adContainer, resourceLoader, z);
    }

    @Override
    public final WebResourceResponse shouldInterceptRequest(WebView webView, String str) {
        return interceptRequest(webView, str, null);
    }

}
