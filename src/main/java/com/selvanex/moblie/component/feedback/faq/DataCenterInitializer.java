/*
 * Zero-argument Kotlin function object whose single shared instance builds a new FaqDataCenter on
 * each invoke(). FaqDataCenter passes it to its lazy holder, which calls it once.
 */
package com.selvanex.moblie.component.feedback.faq;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

final class DataCenterInitializer extends Lambda<FaqDataCenter> implements Function0<FaqDataCenter> {
    public static final DataCenterInitializer instance = new DataCenterInitializer();

    public DataCenterInitializer() {
        super(0);
    }

    public final FaqDataCenter createDataCenter() {
        // Uses the marker constructor because FaqDataCenter's no-argument constructor is private.
        return new FaqDataCenter((DefaultConstructorMarker) null);
    }

    @Override
    public FaqDataCenter invoke() {
        return createDataCenter();
    }
}
