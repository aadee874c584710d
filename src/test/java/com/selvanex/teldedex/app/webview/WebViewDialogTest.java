package com.selvanex.teldedex.app.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.webkit.WebView;

import com.selvanex.teldedex.app.AppServiceImpl;

import java.lang.reflect.Method;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The app service's H5 dialog (the export tips): the page loads and closes the dialog itself. */
@RunWith(RobolectricTestRunner.class)
public class WebViewDialogTest {

    private static void call(WebView webView, String action, String params) throws Exception {
        Object bridge = shadowOf(webView).getJavascriptInterface("H5BridgeNative");
        Method call = bridge.getClass().getMethod("call", String.class, String.class, String.class);
        call.setAccessible(true);
        call.invoke(bridge, action, params, "cb");
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void thePageClosesTheDialogOnlyWithParams() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Dialog dialog = new AppServiceImpl().startH5Dialog(activity, "https://tips.example/export.html");
        dialog.show();
        WebView webView = findWebView(dialog.getWindow().getDecorView());
        assertEquals("https://tips.example/export.html", shadowOf(webView).getLastLoadedUrl());

        call(webView, "closeWebview", null);
        assertTrue(dialog.isShowing());
        call(webView, "closeWebview", "{}");
        assertFalse(dialog.isShowing());
    }

    private static WebView findWebView(android.view.View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                WebView found = findWebView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
