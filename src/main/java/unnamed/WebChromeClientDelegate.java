/*
 * Adapts the platform WebChromeClient to a WebChromeHandler. Each callback is forwarded with the
 * WebViewWrapper in place of the raw WebView, and platform callback objects are wrapped through
 * ProxyFactory into the handler's types. Most methods check for a null listener and return the
 * base client's neutral answer; getVisitedHistory, onCreateWindow and the four JavaScript dialog
 * callbacks call the listener directly.
 */
package unnamed;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Message;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.GeolocationPermissions;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

public class WebChromeClientDelegate extends WebChromeClient {

    /**
     * Passed to the handler instead of the WebView argument, so handlers only ever see the
     * wrapper.
     */
    public WebViewWrapper wrapper;
    public WebChromeHandler listener;

    public WebChromeClientDelegate(WebViewWrapper wrapper, WebChromeHandler listener) {
        this.wrapper = wrapper;
        this.listener = listener;
    }

    @Override
    public Bitmap getDefaultVideoPoster() {
        // With no listener this returns null, the same as the base WebChromeClient.
        if (this.listener != null) {
            return this.listener.getDefaultVideoPoster();
        }
        return null;
    }

    @Override
    public View getVideoLoadingProgressView() {
        if (this.listener != null) {
            return this.listener.getVideoLoadingView();
        }
        return null;
    }

    @Override
    public void getVisitedHistory(ValueCallback<String[]> callback) {
        // The platform callback is wrapped in a ValueCallback proxy before the handler sees it.
        this.listener.getVisitedHistory(ProxyFactory.create(ValueCallback.class, callback));
    }

    @Override
    public void onCloseWindow(WebView view) {
        if (this.listener != null) {
            this.listener.onCloseWindow(this.wrapper);
        }
    }

    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        if (this.listener != null) {
            // A new ConsoleMessage is built from the fields of the received one, mapping the level
            // by enum name. Returning false when there is no listener leaves the message to
            // default handling.
            return this.listener.onConsoleMessage(new ConsoleMessage(consoleMessage.message(),
                    consoleMessage.sourceId(),
                    consoleMessage.lineNumber(),
                    ConsoleMessage.MessageLevel.valueOf(consoleMessage.messageLevel().name())));
        }
        return false;
    }

    @Override
    public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
        // Returns the handler's answer; under the WebChromeClient contract, true means the handler
        // will supply the new WebView through resultMsg.
        return this.listener.onCreateWindow(this.wrapper, isDialog, isUserGesture, resultMsg);
    }

    @Override
    public void onGeolocationPermissionsHidePrompt() {
        if (this.listener != null) {
            this.listener.onGeolocationPermissionsHidePrompt();
        }
    }

    @Override
    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
        if (this.listener != null) {
            this.listener.onGeolocationPermissionsShowPrompt(origin, ProxyFactory.create(GeolocationPermissions.Callback.class, callback));
        }
    }

    @Override
    public void onHideCustomView() {
        if (this.listener != null) {
            this.listener.onHideCustomView();
        }
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        // JsResult is exposed as a JsResultWrapper proxy, and the boolean tells WebView whether
        // the handler takes over the dialog.
        return this.listener.onJsAlert(this.wrapper, url, message, ProxyFactory.create(JsResultWrapper.class, result));
    }

    @Override
    public boolean onJsBeforeUnload(WebView view, String url, String message, JsResult result) {
        return this.listener.onJsBeforeUnload(this.wrapper, url, message, ProxyFactory.create(JsResultWrapper.class, result));
    }

    @Override
    public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
        return this.listener.onJsConfirm(this.wrapper, url, message, ProxyFactory.create(JsResultWrapper.class, result));
    }

    @Override
    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
        // Same pattern as the other dialogs, with JsPromptResult wrapped as JsPromptResultWrapper
        // and the default text passed through.
        return this.listener.onJsPrompt(this.wrapper, url, message, defaultValue, ProxyFactory.create(JsPromptResultWrapper.class, result));
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        if (this.listener != null) {
            this.listener.onProgressChanged(this.wrapper, newProgress);
        }
    }

    @Override
    public void onReceivedIcon(WebView view, Bitmap icon) {
        if (this.listener != null) {
            this.listener.onReceivedIcon(this.wrapper, icon);
        }
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        if (this.listener != null) {
            this.listener.onReceivedTitle(this.wrapper, title);
        }
    }

    @Override
    public void onReceivedTouchIconUrl(WebView view, String url, boolean precomposed) {
        if (this.listener != null) {
            this.listener.onReceivedTouchIconUrl(this.wrapper, url, precomposed);
        }
    }

    @Override
    public void onRequestFocus(WebView view) {
        if (this.listener != null) {
            this.listener.onRequestFocus(this.wrapper);
        }
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        if (this.listener != null) {
            // The custom-view callback is proxied as the handler's CustomViewCallback type, so
            // hiding the view goes through the handler's own interface.
            this.listener.onShowCustomView(view, ProxyFactory.create(WebChromeHandler.CustomViewCallback.class, callback));
        }
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        if (this.listener != null) {
            // The handler receives the raw path callback and an intent built from the chooser
            // params.
            this.listener.onShowFileChooser(filePathCallback, fileChooserParams.createIntent());
        }
        // Returns true even with no listener; under the WebChromeClient contract, true promises
        // that filePathCallback will be invoked.
        return true;
    }
}
