/*
 * Callback interface for browser chrome events on an H5WebView. It covers load progress, titles
 * and icons, creating, closing and focusing windows, JavaScript alert, confirm, prompt and
 * before-unload dialogs, file choosing, custom views, geolocation prompts, video posters and
 * console messages. CustomViewCallback lets the handler report that a custom view was hidden.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Message;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.GeolocationPermissions;
import android.webkit.ValueCallback;

//描述：浏览器回调接口
public interface WebChromeHandler {

    void onHideCustomView();

    void onReceivedTitleIcons(ValueCallback<String[]> callback);

    void onProgressChanged(H5WebView webView, int progress);

    void onCloseWindow(H5WebView webView);

    void onRequestFocus(H5WebView webView);

    void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback);

    Bitmap getDefaultVideoPoster();

    View getVideoLoadingView();

    /**
     * The JavaScript dialog callbacks return a boolean and receive a result object for the dialog.
     */
    boolean onJsConfirm(H5WebView webView, String url, String message, JsDialogResult result);

    boolean onJsBeforeUnload(H5WebView webView, String url, String message, JsDialogResult result);

    boolean onJsPrompt(H5WebView webView, String url, String message, String defaultValue, JsPromptCallback result);

    boolean onJsAlert(H5WebView webView, String url, String message, JsDialogResult result);

    /**
     * File choosing passes a callback for the chosen Uris together with an Intent, and is paired
     * with onHideFileChooser.
     */
    void onShowFileChooser(ValueCallback<Uri[]> callback, Intent intent);

    void onHideFileChooser();

    boolean onConsoleMessage(ConsoleMessage consoleMessage);

    void onReceivedIcon(H5WebView view, Bitmap icon);

    void onReceivedTouchIconUrl(H5WebView webView, String url, boolean flag);

    void onReceivedTitle(H5WebView view, String url);

    boolean onCreateWindow(H5WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg);

    /**
     * The callback supplied here is the nested CustomViewCallback, whose single method reports
     * that the custom view was hidden.
     */
    void onShowCustomView(View view, CustomViewCallback callback);

    public interface CustomViewCallback {
        void onCustomViewHidden();
    }
}
