package com.selvanex.teldedex.app.webview;

import android.app.Activity;
import android.app.Dialog;

import com.selvanex.teldedex.app.h5.plugin.WebviewClosePlugin;
import com.selvanex.teldedex.app.web.WebPageLauncher;

import java.util.List;

import unnamed.HybridServiceManager;
import unnamed.HybridSession;
import unnamed.PluginSpec;

/**
 * A web page shown in a dialog over the activity, with the app's page plugins; the page closes it
 * through the "closeWebview" action.
 */
public class WebViewDialog extends Dialog {
    private final HybridSession session;

    public WebViewDialog(Activity activity, String url) {
        super(activity);
        List<PluginSpec> plugins = WebPageLauncher.buildPluginList(WebPageLauncher.createPluginHost());
        PluginSpec close = new PluginSpec();
        close.instance = new WebviewClosePlugin(this);
        plugins.add(0, close);
        session = new HybridSession(plugins, new HybridServiceManager(), url);
        setContentView(session.attach(activity));
        setOnDismissListener(dialog -> session.close());
    }
}
