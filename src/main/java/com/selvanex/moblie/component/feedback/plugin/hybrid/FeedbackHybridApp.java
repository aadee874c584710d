/*
 * Keeps one process-wide instance, built on first use, that opens feedback pages in a hybrid web
 * container and holds the HybridParamsProvider the plugins read. showUrl puts the URL in the
 * container arguments, registers plugins and the title bar service, then opens the page with the
 * application context. Set the provider before showUrl, because its plugin list and title bar are
 * read only while registering. CommonHybridPlugin reads the language and country code again at
 * each action.
 */
package com.selvanex.moblie.component.feedback.plugin.hybrid;

import android.content.Context;
import android.os.Bundle;

import java.util.List;

import unnamed.DefaultHybridContainer;
import unnamed.HybridContainer;
import unnamed.HybridContext;
import unnamed.HybridParams;
import unnamed.PluginSpec;
import unnamed.TitleBar;
import unnamed.TitleBarProvider;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public class FeedbackHybridApp {
    public static final Companion Companion = new Companion(null);
    /**
     * The synchronized lazy builds the instance through FeedbackHybridAppFactory on the first
     * getInstance call, and returns that same object afterwards, even across threads.
     */
    private static final Lazy lazyInstance = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, FeedbackHybridAppFactory.INSTANCE);
    private HybridParamsProvider paramProvider;

    public void showUrl(Context context, String url) {
        Intrinsics.checkNotNullParameter(context, "ctx");
        Intrinsics.checkNotNullParameter(url, "url");
        HybridContainer builder = new DefaultHybridContainer();
        HybridParams params = new HybridParams();
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        params.setArguments(bundle);
        registerPlugins(context, builder);
        // The container gets the application context, while the title bar was built with the
        // caller's context.
        builder.open(new HybridContext(context.getApplicationContext()), params);
    }

    /**
     * Plugins are added in this order: the provider's list, then the FAQ plugin, then the common
     * plugin.
     */
    private void registerPlugins(Context context, HybridContainer hybridSession) {
        // The provider's title bar, when given, replaces the default one.
        Ref.ObjectRef titleRef = new Ref.ObjectRef<>();
        titleRef.element = new HybridTitleBar(context);
        if (paramProvider != null) {
            List<PluginSpec> list = paramProvider.getPluginList();
            if (list != null) {
                for (PluginSpec it : list) {
                    hybridSession.addPlugin(it);
                }
            }
            TitleBar titleBar = paramProvider.getConfig();
            if (titleBar == null) {
                titleBar = (TitleBar) titleRef.element;
            }
            titleRef.element = titleBar;
        }
        // The adapter reads titleRef when asked, so it serves either the provider's title bar or
        // the default chosen above.
        hybridSession.getServiceManager().registerService(TitleBarProvider.class.getName(), new PluginProviderAdapter(titleRef));
        PluginSpec pluginInfo = new PluginSpec();
        pluginInfo.className = FaqHybridPlugin.class.getName();
        PluginSpec pluginInfo2 = new PluginSpec();
        pluginInfo2.className = CommonHybridPlugin.class.getName();
        hybridSession.addPlugin(pluginInfo).addPlugin(pluginInfo2);
    }

    private FeedbackHybridApp() {
    }

    /**
     * This public constructor with a marker lets FeedbackHybridAppFactory build the instance; the
     * marker itself is ignored.
     */
    public FeedbackHybridApp(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    public static final Lazy getLazyInstance() {
        return lazyInstance;
    }

    public static final class Companion {
        static final KProperty[] properties = {Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(Companion.class), "instance", "getInstance()Lcom/selvanex/moblie/component/feedback/plugin/hybrid/QvFeedbackHybridApp;"))};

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

    public void setParamProvider(HybridParamsProvider paramProvider) {
        // A null provider throws NullPointerException, so this cannot clear a provider once one is
        // set.
        Intrinsics.checkNotNullParameter(paramProvider, "paramProvider");
        this.paramProvider = paramProvider;
    }
}
