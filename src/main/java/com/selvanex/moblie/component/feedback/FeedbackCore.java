/*
 * Single shared holder of the feedback settings, config and user info supplied by a
 * FeedbackProvider. The instance is made lazily and under a lock on first getInstance, through
 * InstanceFactory. applyProvider must run before the provider's values are seen. Until then
 * getSettings returns a default FeedbackConfig2, getConfig returns null and getUserInfo returns a
 * new default FeedbackConfig on each call.
 */
package com.selvanex.moblie.component.feedback;

import com.selvanex.moblie.component.feedback.config.FeedbackConfig;
import com.selvanex.moblie.component.feedback.config.FeedbackConfig2;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class FeedbackCore {
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    /**
     * SYNCHRONIZED mode means concurrent first calls still create only one FeedbackCore.
     */
    private static final Lazy instanceLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, InstanceFactory.INSTANCE);
    private FeedbackItem config;
    private FeedbackProvider provider;
    private FeedbackConfig2 settings = new FeedbackConfig2();

    private FeedbackCore() {
    }

    /**
     * Public only so InstanceFactory can build the instance; the marker argument is ignored.
     */
    public FeedbackCore(DefaultConstructorMarker marker) {
        this();
    }

    public static final class Companion {
        /**
         * Holds a property reference for the lazily delegated instance property.
         */
        static final KProperty[] delegatedProperties = {Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(Companion.class), "instance", "getInstance()Lcom/selvanex/moblie/component/feedback/FeedbackCoreSingleton;"))};

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }

        public final FeedbackCore getInstance() {
            Lazy lazy = FeedbackCore.instanceLazy;
            KProperty kProperty = delegatedProperties[0];
            return (FeedbackCore) lazy.getValue();
        }
    }

    /** The shared instance, for Kotlin callers (FeedbackCore.getInstance()). */
    public static FeedbackCore getInstance() {
        return Companion.getInstance();
    }

    public final void applyProvider(FeedbackProvider feedbackProvider) {
        Intrinsics.checkNotNullParameter(feedbackProvider, "provider");
        // Settings and config are copied once here, so later changes to what the provider returns
        // are not seen by the getters until applyProvider runs again; user info, by contrast, is
        // asked of the provider on every call.
        this.provider = feedbackProvider;
        this.settings = feedbackProvider.getSettings();
        this.config = feedbackProvider.getConfig();
    }

    public final FeedbackConfig2 getSettings() {
        return this.settings;
    }

    public final FeedbackConfig getUserInfo() {
        FeedbackProvider feedbackProvider = this.provider;
        if (feedbackProvider == null) {
            // Without a provider each call gets a fresh object, so changes to it are not kept.
            return new FeedbackConfig();
        }
        return feedbackProvider.getUserInfo();
    }

    public final FeedbackItem getConfig() {
        return this.config;
    }
}
