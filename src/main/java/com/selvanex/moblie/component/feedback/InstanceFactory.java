/*
 * Factory that the lazy FeedbackCore instance calls once to build the shared object.
 */
package com.selvanex.moblie.component.feedback;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class InstanceFactory extends Lambda implements Function0 {
    public static final InstanceFactory INSTANCE = new InstanceFactory();

    public InstanceFactory() {
        super(0);
    }

    @Override
    public final FeedbackCore invoke() {
        // The null marker just picks the public constructor.
        return new FeedbackCore(null);
    }
}
