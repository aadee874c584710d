package com.selvanex.moblie.component.feedback.plugin.hybrid;

import vi.a.e.a.Function0;
import vi.a.e.b.Lambda;

/**
 * Builds FeedbackHybridApp for the lazy holder. Every invoke makes a fresh instance.
 */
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
