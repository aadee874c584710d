/*
 * Builds and opens hybrid web containers with a fixed set of H5 plugins, and preloads pages whose
 * resource requests are passed to UrlPrefetcher. Each container gets a new H5PluginHost. That host
 * is placed in the plugin list as an instance and is also registered as the container's
 * HostProvider service through PluginHostProvider, so plugins and host lookups see the same
 * object.
 */
package com.selvanex.teldedex.app.web;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebResourceResponse;

import com.selvanex.teldedex.VideoMasterBaseApplication;
import com.selvanex.teldedex.app.h5.plugin.FaceDetectPlugin;
import com.selvanex.teldedex.app.h5.plugin.H5BrowserPlugin;
import com.selvanex.teldedex.app.h5.plugin.H5DownloadPlugin;
import com.selvanex.teldedex.app.h5.plugin.H5ExitPlugin;
import com.selvanex.teldedex.app.h5.plugin.H5FileDownloadPlugin;
import com.selvanex.teldedex.app.h5.plugin.H5FinishPagePlugin;
import com.selvanex.teldedex.app.h5.plugin.H5LanguagePlugin;
import com.selvanex.teldedex.app.h5.plugin.H5LaunchAppPlugin;
import com.selvanex.teldedex.app.h5.plugin.H5LocalePlugin;
import com.selvanex.teldedex.app.h5.plugin.H5LoginPlugin;
import com.selvanex.teldedex.app.h5.plugin.H5OpenAppPlugin;
import com.selvanex.teldedex.app.h5.plugin.H5PluginHost;
import com.selvanex.teldedex.app.h5.plugin.H5ScreenShotPlugin;
import com.selvanex.teldedex.app.h5.plugin.H5SharePlugin;
import com.selvanex.teldedex.app.h5.plugin.H5StatusBarPlugin;
import com.selvanex.teldedex.app.h5.plugin.H5ThemeColorPlugin;
import com.selvanex.teldedex.app.h5.plugin.H5VipPlugin;

import java.util.ArrayList;
import java.util.List;

import unnamed.DefaultHybridContainer;
import unnamed.HostProvider;
import unnamed.HybridContainer;
import unnamed.HybridContext;
import unnamed.HybridHost;
import unnamed.HybridParams;
import unnamed.HybridSession;
import unnamed.PluginSpec;
import unnamed.RequestInterceptor;

public class WebPageLauncher {
    public static H5PluginHost createPluginHost() {
        return new H5PluginHost(VideoMasterBaseApplication.getBaseApplication());
    }

    /**
     * Always returns the same 17 entries in a fixed order. All of them are given by class name
     * except the tenth, which carries the supplied host object itself as its instance.
     */
    public static List<PluginSpec> buildPluginList(H5PluginHost m) {
        List<PluginSpec> list = new ArrayList<>();

        PluginSpec languageSpec = new PluginSpec();
        languageSpec.className = H5LanguagePlugin.class.getName();
        list.add(languageSpec);

        PluginSpec spec;
        spec = new PluginSpec();
        spec.className = H5ThemeColorPlugin.class.getName();
        list.add(spec);

        spec = new PluginSpec();
        spec.className = H5LocalePlugin.class.getName();
        list.add(spec);

        spec = new PluginSpec();
        spec.className = H5ExitPlugin.class.getName();
        list.add(spec);

        spec = new PluginSpec();
        spec.className = H5OpenAppPlugin.class.getName();
        list.add(spec);

        spec = new PluginSpec();
        spec.className = H5LaunchAppPlugin.class.getName();
        list.add(spec);

        spec = new PluginSpec();
        spec.className = H5LoginPlugin.class.getName();
        list.add(spec);

        spec = new PluginSpec();
        spec.className = H5BrowserPlugin.class.getName();
        list.add(spec);

        spec = new PluginSpec();
        spec.className = H5StatusBarPlugin.class.getName();
        list.add(spec);

        spec = new PluginSpec();
        spec.instance = m;
        list.add(spec);

        spec = new PluginSpec();
        spec.className = H5DownloadPlugin.class.getName();
        list.add(spec);

        spec = new PluginSpec();
        spec.className = H5FileDownloadPlugin.class.getName();
        list.add(spec);

        spec = new PluginSpec();
        spec.className = H5VipPlugin.class.getName();
        list.add(spec);

        spec = new PluginSpec();
        spec.className = H5SharePlugin.class.getName();
        list.add(spec);

        // this spec is discarded; no plugin class of that name is in the app
        new PluginSpec().className = "com.selvanex.teldedex.app.m.a.p";

        spec = new PluginSpec();
        spec.className = H5FinishPagePlugin.class.getName();
        list.add(spec);

        spec = new PluginSpec();
        spec.className = H5ScreenShotPlugin.class.getName();
        list.add(spec);

        spec = new PluginSpec();
        spec.className = FaceDetectPlugin.class.getName();
        list.add(spec);
        return list;
    }


    /**
     * The page URL goes into the arguments bundle under "url", and "st" is set to false. Built-in
     * plugins are added before the caller's plugins.
     */
    public static HybridSession openWebPage(String pageUrl, Activity activity, PluginSpec... plugins) {
        HybridContainer h5Page = new DefaultHybridContainer();
        HybridParams params = new HybridParams();
        Bundle bundle = new Bundle();
        bundle.putString("url", pageUrl);
        bundle.putBoolean("st", false);
        params.setArguments(bundle);
        HybridContext context = new HybridContext(activity);
        attachPlugins(h5Page, plugins);

        return h5Page.open(context, params);
    }

    /**
     * The host created here is used both as a plugin entry and as the registered HostProvider,
     * tying the two together for this container.
     */
    private static void attachPlugins(HybridContainer h5Page, PluginSpec... plugins) {
        H5PluginHost m = createPluginHost();
        List<PluginSpec> builtinList = buildPluginList(m);
        for (PluginSpec spec : builtinList) {
            h5Page.addPlugin(spec);
        }

        // The null check lets callers pass a null array as well as an empty one.
        for (int i = 0; plugins != null && i < plugins.length; i++) {
            h5Page.addPlugin(plugins[i]);
        }

        h5Page.getServiceManager().registerService(
                HostProvider.class.getName(),
                new PluginHostProvider(m)
        );
    }

    /**
     * 预获取网页链接
     */
    public static void preloadUrl(String url) {
        // Preloads with the application context instead of an Activity. It calls preload before
        // the request interceptor and plugins are registered on the container.
        HybridContainer h5Page = new DefaultHybridContainer();
        HybridParams params = new HybridParams();
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        params.setArguments(bundle);
        HybridContext context = new HybridContext(VideoMasterBaseApplication.getBaseApplication());
        h5Page.preload(context, params);
        h5Page.getServiceManager().registerService(RequestInterceptor.class.getName(), new RequestInterceptor() {
            @Override
            public WebResourceResponse interceptRequest(String url) {
                try {
                    UrlPrefetcher.prefetchUrl(url);
                } catch (Exception e) {
                    ;
                }
                return null;
            }
        });

        // Called with no extra plugins, so only the built-in list and host service are attached.
        attachPlugins(h5Page);
    }

    public static HybridHost getHostProvider(H5PluginHost h) {
        return wrapHost(h);
    }

    /**
     * Returns the plugin host itself, which compiles only because H5PluginHost is a HybridHost.
     */
    private static HybridHost wrapHost(H5PluginHost h) {
        return h;
    }
}
