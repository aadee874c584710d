package unnamed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * One page of the hybrid container: its WebView, its plugins and the container's services. The
 * page calls native code through window.H5Bridge.call(action, paramsJson, callbackId); results come
 * back through window.H5Bridge.onResult(callbackId, resultJson).
 */
public class HybridSession {
    private static final String TAG = "HybridSession";

    private final List<H5Plugin> plugins = new ArrayList<>();
    private final HybridServiceManager services;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final String url;
    private Activity activity;
    private WebView webView;

    public HybridSession(List<PluginSpec> specs, HybridServiceManager services, String url) {
        this.services = services;
        this.url = url;
        for (PluginSpec spec : specs) {
            H5Plugin plugin = spec.create();
            if (plugin != null && !plugins.contains(plugin)) {
                plugins.add(plugin);
            }
        }
    }

    public String getUrl() {
        return url;
    }

    public Activity getActivity() {
        return activity;
    }

    public HybridServiceManager getServiceManager() {
        return services;
    }

    public WebView getWebView() {
        return webView;
    }

    /** Builds the WebView for the page, in the activity when shown or off screen for a preload. */
    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public WebView attach(Context context) {
        if (context instanceof Activity) {
            activity = (Activity) context;
        }
        webView = new WebView(context);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.addJavascriptInterface(new Bridge(), "H5BridgeNative");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                // The interceptor is looked up per request, so one registered after the page
                // started loading still sees the later requests.
                Object interceptor = services.getService(RequestInterceptor.class.getName());
                if (interceptor instanceof RequestInterceptor) {
                    WebResourceResponse response = ((RequestInterceptor) interceptor).interceptRequest(request.getUrl().toString());
                    if (response != null) {
                        return response;
                    }
                }
                return super.shouldInterceptRequest(view, request);
            }

            @Override
            public void onPageStarted(WebView view, String pageUrl, android.graphics.Bitmap favicon) {
                dispatchEvent(new H5EventArgs("h5PageStarted", pageUrl));
            }

            @Override
            public void onPageFinished(WebView view, String pageUrl) {
                dispatchEvent(new H5EventArgs("h5PageFinished", pageUrl));
            }
        });
        if (url != null) {
            webView.loadUrl(url);
        }
        return webView;
    }

    public Object getService(String name) {
        return services.getService(name);
    }

    private void dispatchEvent(H5EventArgs event) {
        for (H5Plugin plugin : plugins) {
            plugin.handleEvent(event);
        }
    }

    /**
     * Offers the call to the plugins that list its action: any onInterceptAction returning true
     * consumes it, otherwise the first handleAction returning true does. Returns whether one did.
     */
    public boolean dispatch(String action, JSONObject params, String callbackId) {
        H5CallContext call = new H5CallContext(this, action, params, callbackId);
        List<H5Plugin> candidates = new ArrayList<>();
        for (H5Plugin plugin : plugins) {
            H5Action names = plugin.getClass().getAnnotation(H5Action.class);
            if (names == null || Arrays.asList(names.value()).contains(action)) {
                candidates.add(plugin);
            }
        }
        try {
            for (H5Plugin plugin : candidates) {
                if (plugin.onInterceptAction(call)) {
                    return true;
                }
            }
            for (H5Plugin plugin : candidates) {
                if (plugin.handleAction(call)) {
                    return true;
                }
            }
        } catch (JSONException e) {
            Log.w(TAG, "bad params for " + action, e);
        }
        return false;
    }

    /** Sends a result to the page callback; safe to call from any thread. */
    public void sendResult(final String callbackId, JSONObject result) {
        final String json = result == null ? "null" : result.toString();
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (webView != null) {
                    webView.evaluateJavascript("window.H5Bridge && window.H5Bridge.onResult("
                            + JSONObject.quote(callbackId == null ? "" : callbackId) + "," + json + ")", null);
                }
            }
        });
    }

    /** Tells the plugins the page is gone and drops the WebView. */
    public void close() {
        dispatchEvent(new H5EventArgs("h5PageClosed", url));
        for (H5Plugin plugin : plugins) {
            plugin.onDestroy();
        }
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
        activity = null;
    }

    private final class Bridge {
        @JavascriptInterface
        public void call(final String action, final String paramsJson, final String callbackId) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    JSONObject params = null;
                    try {
                        if (paramsJson != null && !paramsJson.isEmpty()) {
                            params = new JSONObject(paramsJson);
                        }
                    } catch (JSONException e) {
                        Log.w(TAG, "params of " + action + " are not JSON", e);
                    }
                    if (!dispatch(action, params, callbackId)) {
                        Log.d(TAG, "no plugin handled " + action);
                    }
                }
            });
        }
    }
}
