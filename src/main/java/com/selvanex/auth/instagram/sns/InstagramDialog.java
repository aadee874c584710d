/*
 * Shows an Instagram authorization page in a full-screen translucent dialog and turns the
 * WebView's navigation into DialogCallback calls. onCreate builds the container, sizes the window
 * and runs setupWebView, which inflates the layout, attaches InstagramWebViewClient and loads url.
 * When a navigation starts with InstagramClient.redirectUri, the client reports the code or the
 * error and then closes the dialog. A page error is reported through onError in the same way. Back
 * steps through WebView history and only cancels, with onCancel, once no history is left.
 */
package com.selvanex.auth.instagram.sns;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import unnamed.LayoutIds2;
import unnamed.ViewIds;

class InstagramDialog extends Dialog {
    /**
     * Static, so the title read from meta-data on the first setup is reused by every later dialog
     * in the process instead of being read again.
     */
    private static String dialogTitle;
    private DialogCallback callback;
    private FrameLayout container;
    private String url;

    public class InstagramWebViewClient extends WebViewClient {
        private InstagramWebViewClient() {
        }

        @Override // android.webkit.WebViewClient
        public void onPageFinished(WebView webView, String pageUrl) {
            super.onPageFinished(webView, pageUrl);
            Log.d("Instagram-WebView", "onPageFinished URL: " + pageUrl);
        }

        @Override // android.webkit.WebViewClient
        public void onPageStarted(WebView webView, String pageUrl, Bitmap favicon) {
            Log.d("Instagram-WebView", "Loading URL: " + pageUrl);
            super.onPageStarted(webView, pageUrl, favicon);
        }

        @Override // android.webkit.WebViewClient
        public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
            Log.d("Instagram-WebView", "Page error: " + description);
            super.onReceivedError(webView, errorCode, description, failingUrl);
            // The error goes to the callback first. The dialog is then closed only while shown and
            // only when its base context is an Activity that is neither finishing nor destroyed;
            // any exception there, such as a context that is not a ContextWrapper, is swallowed.
            InstagramDialog.this.callback.onError(description);
            try {
                if (InstagramDialog.this.isShowing()) {
                    Context context = ((ContextWrapper) InstagramDialog.this.getContext()).getBaseContext();
                    if ((context instanceof Activity) && !((Activity) context).isFinishing() && !((Activity) context).isDestroyed()) {
                        InstagramDialog.this.dismiss();
                    }
                }
            } catch (Exception ignored) {
            }
        }

        @Override // android.webkit.WebViewClient
        public boolean shouldOverrideUrlLoading(WebView webView, String pageUrl) {
            Log.d("Instagram-WebView", "Redirecting URL " + pageUrl);
            // Returning false lets the WebView load every page other than the redirect itself, so
            // login and consent screens work normally.
            if (!pageUrl.startsWith(InstagramClient.redirectUri)) {
                return false;
            }
            // The callback URL carries the authorization code in its "code" parameter; "cb?code=abc#_"
            // gives "abc". Without a code (the user denied access) its "error" is reported instead.
            Uri uri = Uri.parse(pageUrl);
            String code = uri.getQueryParameter("code");
            if (code != null) {
                InstagramDialog.this.callback.onCodeReceived(code);
            } else {
                InstagramDialog.this.callback.onError(uri.getQueryParameter("error"));
            }
            try {
                if (InstagramDialog.this.isShowing()) {
                    Context context = ((ContextWrapper) InstagramDialog.this.getContext()).getBaseContext();
                    if ((context instanceof Activity) && !((Activity) context).isFinishing() && !((Activity) context).isDestroyed()) {
                        InstagramDialog.this.dismiss();
                    }
                }
            } catch (Exception ignored) {
            }
            // True stops the WebView from loading the redirect URI once its result has been handed
            // on.
            return true;
        }
    }

    /**
     * Scales a pixel length by a factor of 1.0 up to minDp, 0.5 from maxDp, and linear in between.
     * For example, 640 px at density 1 with 480 and 800 is 640 dp, giving factor (160/320)*0.5+0.5
     * = 0.75 and 480 px; 1080 px at density 3 is 360 dp and stays 1080.
     */
    private int scaleSize(int size, float density, int minDp, int maxDp) {
        int dp = (int) (((float) size) / density);
        return (int) (((double) size) * (dp <= minDp ? 1.0d : dp >= maxDp ? 0.5d : (((((double) (maxDp - dp)) / ((double) (maxDp - minDp))) * 0.5d) + 0.5d)));
    }

    private static String getMetaDataString(Context context, String key, String defaultValue) {
        PackageManager packageManager = context.getPackageManager();
        Object obj = null;
        try {
            // Any failure of the lookup, a missing meta-data bundle or a missing key falls back to
            // defaultValue; a non-string value such as a number becomes its String.valueOf text.
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), 128);
            if (!(applicationInfo == null || applicationInfo.metaData == null)) {
                obj = applicationInfo.metaData.get(key);
            }
        } catch (Exception ignored) {
        }
        return obj != null ? String.valueOf(obj) : defaultValue;
    }

    public void adjustWindowSize() {
        int shortSide;
        Display defaultDisplay = ((WindowManager) getContext().getSystemService("window")).getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        defaultDisplay.getMetrics(displayMetrics);
        int longSide = displayMetrics.widthPixels;
        int height = displayMetrics.heightPixels;
        if (longSide < height) {
            shortSide = longSide;
            longSide = height;
        } else {
            shortSide = height;
        }
        // The scaled short side is used as the width and the scaled long side as the height, each
        // capped by the display's actual width and height, so the window is never larger than the
        // screen.
        int min = Math.min(scaleSize(shortSide, displayMetrics.density, 480, 800), displayMetrics.widthPixels);
        int min2 = Math.min(scaleSize(longSide, displayMetrics.density, 800, 1280), displayMetrics.heightPixels);
        getWindow().setLayout(min, min2);
    }

    private void setupWebView(int mode) {
        View view = LayoutInflater.from(getContext()).inflate(LayoutIds2.instagram_dialog_layout, null);
        WebView webView = (WebView) view.findViewById(ViewIds.instagram_webview);
        this.webView = webView;
        webView.setVerticalScrollBarEnabled(false);
        this.webView.setHorizontalScrollBarEnabled(false);
        // The client is attached before loadUrl so that even the first redirect passes through
        // shouldOverrideUrlLoading.
        this.webView.setWebViewClient(new InstagramWebViewClient());
        this.webView.getSettings().setJavaScriptEnabled(true);
        this.webView.getSettings().setDomStorageEnabled(true);
        this.webView.loadUrl(this.url);
        this.webView.setBackgroundColor(-1);
        ((ImageView) view.findViewById(ViewIds.instagram_back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View clicked) {
                InstagramDialog.this.onBackPressed();
            }
        });
        if (dialogTitle == null) {
            dialogTitle = getMetaDataString(getContext(), "instagram_dialog_title", "");
        }
        TextView textView = (TextView) view.findViewById(ViewIds.applovinTitle);
        if (!TextUtils.isEmpty(dialogTitle)) {
            // A digits-only title such as "123" is passed to setText(int) as a string resource id;
            // any other non-empty text is shown as is, and an empty title leaves the layout's own
            // text.
            if (TextUtils.isDigitsOnly(dialogTitle)) {
                textView.setText(Integer.valueOf(dialogTitle).intValue());
            } else {
                textView.setText(dialogTitle);
            }
        }
        // The inflated view is added to container, which onCreate must have created before calling
        // this method.
        this.container.addView(view);
    }

    private WebView webView;

    public InstagramDialog(Context context, String url, DialogCallback callback) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar);
        this.url = url;
        this.callback = callback;
    }

    @Override // android.app.Dialog
    public void dismiss() {
        // Any page still loading is stopped before the window closes; webView is null if setup
        // never ran.
        WebView webView2 = this.webView;
        if (webView2 != null) {
            webView2.stopLoading();
        }
        super.dismiss();
    }

    @Override // android.app.Dialog
    public void onBackPressed() {
        WebView webView2 = this.webView;
        // With no WebView or no history left, the dialog is cancelled and onCancel is reported;
        // otherwise back only returns to the previous page and the dialog stays open.
        if (webView2 == null || !webView2.canGoBack()) {
            super.onBackPressed();
            this.callback.onCancel();
            return;
        }
        this.webView.goBack();
    }

    @Override // android.app.Dialog
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.container = new FrameLayout(getContext());
        this.container.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        adjustWindowSize();
        // The page shrinks to stay visible above the keyboard.
        getWindow().setGravity(Gravity.CENTER);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        try {
            // If setup throws, a message containing "webview" shows a hint toast, the dialog is
            // closed if shown, and onCreate returns before setContentView. A null message throws
            // inside the try and is swallowed, which skips the toast.
            setupWebView(1);
        } catch (Exception e) {
            try {
                if (e.getMessage().contains("webview")) {
                    Toast.makeText(getContext(), "create webview fail, please check Chrome installed", Toast.LENGTH_SHORT).show();
                }
                if (isShowing()) {
                    dismiss();
                }
            } catch (Exception ignored) {
            }
            return;
        }
        setContentView(this.container);
        CookieSyncManager.createInstance(getContext());
        CookieManager.getInstance().removeAllCookie();
    }
}
