/*
 * Handles the closeWebview and popTo actions entirely in onInterceptAction, so handleAction never
 * claims a call; closeWebview dismisses the held WebViewDialog, while popTo is only claimed.
 */
package com.selvanex.teldedex.app.h5.plugin;

import com.selvanex.teldedex.app.webview.WebViewDialog;

import unnamed.H5Action;
import unnamed.H5CallContext;
import unnamed.H5EventArgs;
import unnamed.H5Plugin;

/**
 * 关闭webview、回退到某个view插件
 */
@H5Action({"closeWebview", "popTo"})
public class WebviewClosePlugin implements H5Plugin {
    private WebViewDialog webView;


    public WebviewClosePlugin(WebViewDialog webView) {
        this.webView = webView;

    }

    @Override
    public void onDestroy() {
    }

    @Override
    public boolean onInterceptAction(H5CallContext h5CallContext) {
        String action = h5CallContext.getAction();
        // A call with no params is left unclaimed, even for a known action name.
        if (h5CallContext.getParams() == null) {
            return false;
        }
        if ("closeWebview".equals(action)) {
            return closeWebView(h5CallContext);
        } else if ("popTo".equals(action)) {
            // popTo is claimed, but nothing else happens here.
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void handleEvent(H5EventArgs h5EventArgs) {

    }

    @Override
    public boolean handleAction(H5CallContext h5CallContext) {
        // Neither action is handled here; both go through onInterceptAction.
        return false;
    }

    /**
     * 关闭webview
     *
     * @param h5CallContext
     * @return
     */
    private boolean closeWebView(H5CallContext h5CallContext) {
        // Dismisses only a non-null dialog that is showing. The call is reported as handled either
        // way, so a repeated close does nothing and still returns true.
        if (webView != null && webView.isShowing()) {
            webView.dismiss();

        }
        return true;
    }

}
