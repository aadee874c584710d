package com.selvanex.moblie.component.feedback.plugin.hybrid;

import android.content.Context;
import android.os.Bundle;

import java.util.List;

import unnamed.ContextHolder;
import unnamed.HybridSession;
import unnamed.HybridSessionBuilder;
import unnamed.PluginInfo;
import unnamed.PluginParams;
import unnamed.TitleBar;
import unnamed.TitleBarProvider;

import vi.a.Lazy;
import vi.a.LazyKt;
import vi.a.LazyThreadSafetyMode;
import vi.a.e.b.DefaultConstructorMarker;
import vi.a.e.b.Intrinsics;
import vi.a.e.b.PropertyReference1Impl;
import vi.a.e.b.Ref;
import vi.a.e.b.Reflection;
import vi.a.i.KProperty;

/**
 * Process-wide holder of the feedback page settings, reached through Companion.getInstance.
 * Plugins read paramProvider when an event arrives, so a provider set after a page opened still
 * shapes later responses.
 */
public class FeedbackHybridApp {
    public static final Companion Companion = new Companion(null);
    /**
     * FeedbackHybridAppFactory builds the instance under the SYNCHRONIZED mode, so threads racing
     * on the first call share one instance.
     */
    private static final Lazy lazyInstance = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, FeedbackHybridAppFactory.INSTANCE);
    private HybridParamsProvider paramProvider;

    /**
     * The url reaches the session only through the extras bundle, under the key "url".
     */
    public void showUrl(Context context, String url) {
        Intrinsics.c(context, "ctx");
        Intrinsics.c(url, "url");
        HybridSessionBuilder builder = new HybridSessionBuilder();
        PluginParams params = new PluginParams();
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        params.setExtras(bundle);
        // The session holder gets the application context. The caller's own context goes only to
        // the default title bar.
        builder.init(new ContextHolder(context.getApplicationContext()), params);
        registerPlugins(context, builder);
    }

    /**
     * Provider plugins are added before FaqHybridPlugin and CommonHybridPlugin. A null provider or
     * a null plugin list adds no extra plugins.
     */
    private void registerPlugins(Context context, HybridSession hybridSession) {
        // The provider's title bar, when given, replaces the default one.
        Ref.ObjectRef titleRef = new Ref.ObjectRef<>();
        // The default title bar is built even when the provider supplies its own.
        titleRef.element = new HybridTitleBar(context);
        if (paramProvider != null) {
            List<PluginInfo> list = paramProvider.getPluginList();
            if (list != null) {
                for (PluginInfo it : list) {
                    hybridSession.addPlugin(it);
                }
            }
            TitleBar titleBar = paramProvider.getConfig();
            if (titleBar == null) {
                titleBar = (TitleBar) titleRef.element;
            }
            titleRef.element = titleBar;
        }
        hybridSession.getProviders().register(TitleBarProvider.class.getName(), new PluginProviderAdapter(titleRef));
        PluginInfo pluginInfo = new PluginInfo();
        pluginInfo.className = FaqHybridPlugin.class.getName();
        PluginInfo pluginInfo2 = new PluginInfo();
        pluginInfo2.className = CommonHybridPlugin.class.getName();
        hybridSession.addPlugin(pluginInfo).addPlugin(pluginInfo2);
    }

    private FeedbackHybridApp() {
    }

    /**
     * Only FeedbackHybridAppFactory calls this, passing null. The marker is ignored.
     */
    public FeedbackHybridApp(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    public static final Lazy getLazyInstance() {
        return lazyInstance;
    }

    public static final class Companion {
        static final KProperty[] properties = {Reflection.property1(new PropertyReference1Impl(Reflection.b(Companion.class), "instance", "getInstance()Lcom/selvanex/moblie/component/feedback/plugin/hybrid/QvFeedbackHybridApp;"))};

        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final FeedbackHybridApp getInstance() {
            Lazy lazy = FeedbackHybridApp.getLazyInstance();
            KProperty property = properties[0];
            return (FeedbackHybridApp) lazy.getValue();
        }
    }

    public final HybridParamsProvider getParamProvider() {
        return this.paramProvider;
    }

    /**
     * The instance is shared, so this replaces the provider for every session that reads it from
     * then on.
     */
    public void setParamProvider(HybridParamsProvider paramProvider) {
        Intrinsics.c(paramProvider, "paramProvider");
        this.paramProvider = paramProvider;
    }
}
