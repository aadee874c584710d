/*
 * Supplies the function that FeedbackHybridApp's lazy holder calls once to build the singleton;
 * invoke delegates to createInstance, which uses the marker constructor with null.
 */
package com.selvanex.moblie.component.feedback.plugin.hybrid;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class FeedbackHybridAppFactory extends Lambda implements Function0 {
    public static final FeedbackHybridAppFactory INSTANCE = new FeedbackHybridAppFactory();

    public FeedbackHybridAppFactory() {
        super(0);
    }

    public final FeedbackHybridApp createInstance() {
        return new FeedbackHybridApp(null);
    }

    @Override
    public Object invoke() {
        return createInstance();
    }
}
