/*
 * Keeps one ad session's visibility state and a reference to its WebView, and forwards session
 * events to the AdSessionBridge singleton. Every bridge call targets whatever getWebView returns
 * at that moment. startSessionWithConfig builds a JSON context from the session and its
 * AdSessionContext and passes it, with the verification resources, to the bridge. Visibility
 * changes are gated by stateTimestamp, which resetState sets at construction, so an event stamped
 * earlier than the last reset is dropped.
 */
package unnamed;

import android.webkit.WebView;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class AdSessionBase {
    /**
     * Moves from IDLE to VISIBLE through fireImpression and to NOTVISIBLE through fireStateChange,
     * and returns to IDLE through resetState.
     */
    public AdState adState;
    public WebViewRef webViewRef;
    public AdSessionListener listener;
    /**
     * Time of the last resetState; events with an older timestamp are ignored.
     */
    public long stateTimestamp;

    public AdSessionBase() {
        // Resetting first means stateTimestamp is the creation time, so any state event stamped
        // before construction is dropped.
        this.resetState();
        // The wrapper starts with null, so bridge calls get no WebView until setWebView runs.
        this.webViewRef = new WebViewRef(null);
    }

    public void onDetach() {
    }

    public void setVolume(float volume) {
        AdSessionBridge.getInstance().setVolume(this.getWebView(), volume);
    }

    public void setListener(AdSessionListener listener) {
        this.listener = listener;
    }

    public void sendVideoEvent(VideoEvent videoEvent) {
        AdSessionBridge.getInstance().publishVideoEvent(this.getWebView(), videoEvent.getName());
    }

    public void startSession(AdSession context, AdSessionContext partner) {
        // Passes null as the extra config, so the bridge receives a null last argument.
        this.startSessionWithConfig(context, partner, null);
    }

    /**
     * The extra jsonObject goes to the bridge as given and may be null.
     */
    public void startSessionWithConfig(AdSession context, AdSessionContext partner, JSONObject jsonObject) {
        String id = context.getAdSessionId();
        JSONObject adSessionContextObject = new JSONObject();
        JsonHelper.put(adSessionContextObject, "environment", "app");
        JsonHelper.put(adSessionContextObject, "adSessionType", partner.getAdSessionType());
        JsonHelper.put(adSessionContextObject, "deviceInfo", DeviceInfoProvider.getDeviceInfo());
        JSONArray supportsArray = new JSONArray();
        supportsArray.put("clid");
        supportsArray.put("vlid");
        JsonHelper.put(adSessionContextObject, "supports", supportsArray);
        JSONObject nativeInfoObject = new JSONObject();
        JsonHelper.put(nativeInfoObject, "partnerName", partner.getPartner().getName());
        JsonHelper.put(nativeInfoObject, "partnerVersion", partner.getPartner().getVersion());
        JsonHelper.put(adSessionContextObject, "omidNativeInfo", nativeInfoObject);
        JSONObject appObject = new JSONObject();
        JsonHelper.put(appObject, "libraryVersion", "1.3.12-Ironsrc");
        JsonHelper.put(appObject, "appId", AppContextHolder.getInstance().getContext().getApplicationContext().getPackageName());
        JsonHelper.put(adSessionContextObject, "app", appObject);
        // contentUrl and customReferenceData are added only when non-null, so absent values
        // produce no key rather than a null entry.
        if (partner.getContentUrl() != null) {
            JsonHelper.put(adSessionContextObject, "contentUrl", partner.getContentUrl());
        }
        if (partner.getCustomReferenceData() != null) {
            JsonHelper.put(adSessionContextObject, "customReferenceData", partner.getCustomReferenceData());
        }
        JSONObject resourcesJsonObject = new JSONObject();
        // Each verification resource becomes one entry in the resources object, keyed by getKey.
        for (VerificationResource iterator : partner.getVerificationResources()) {
            JsonHelper.put(resourcesJsonObject, iterator.getKey(), iterator.getValue());
        }
        AdSessionBridge.getInstance().startSession(this.getWebView(), id, adSessionContextObject, resourcesJsonObject, jsonObject);
    }

    public void setWebView(WebView webView) {
        // Replaces the whole wrapper instead of updating the old one.
        this.webViewRef = new WebViewRef(webView);
    }

    public void fireImpression(String state, long timestamp) {
        // Unlike fireStateChange, this does not skip a repeat, so each accepted call resends the
        // state. Example: after a reset at time 1000, a call stamped 999 is ignored and one
        // stamped 1000 is sent.
        if (timestamp >= this.stateTimestamp) {
            this.adState = AdState.AD_STATE_VISIBLE;
            AdSessionBridge.getInstance().setState(this.getWebView(), state);
        }
    }

    public void notifyAppState(boolean foreground) {
        // Sends nothing while no WebView is held, so app-state changes in that period are not
        // queued.
        if (this.isWebViewAttached()) {
            String appState = foreground ? "foregrounded" : "backgrounded";
            AdSessionBridge.getInstance().setAppState(this.getWebView(), appState);
        }
    }

    public boolean isWebViewAttached() {
        return this.webViewRef.get() != null;
    }

    public void clearWebViewRef() {
        this.webViewRef.clear();
    }

    public void fireStateChange(String path, long timestamp) {
        // Sends NOTVISIBLE once; later calls do nothing until fireImpression or resetState changes
        // adState.
        if (timestamp >= this.stateTimestamp && this.adState != AdState.AD_STATE_NOTVISIBLE) {
            this.adState = AdState.AD_STATE_NOTVISIBLE;
            AdSessionBridge.getInstance().setState(this.getWebView(), path);
        }
    }

    public AdSessionListener getListener() {
        return this.listener;
    }

    public void onStart() {
        AdSessionBridge.getInstance().publishStart(this.getWebView());
    }

    public void onDomLoaded() {
        AdSessionBridge.getInstance().publishDomLoaded(this.getWebView());
    }

    public void onAdRemoved() {
        AdSessionBridge.getInstance().publishAdRemoved(this.getWebView());
    }

    public WebView getWebView() {
        return webViewRef.get();
    }

    public void resetState() {
        this.stateTimestamp = TimeProvider.currentTime();
        this.adState = AdState.AD_STATE_IDLE;
    }

    public enum AdState {
        AD_STATE_IDLE,
        AD_STATE_VISIBLE,
        AD_STATE_NOTVISIBLE;

        AdState() {
        }
    }
}
