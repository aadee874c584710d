/*
 * Supplies the lazy factory behind LinkManager's shared instance: invoke, run by the synchronized
 * lazy holder, builds a new LinkManager.
 */
package com.selvanex.mediasource.link;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class LinkManagerInitializer extends Lambda implements Function0 {
    public static final LinkManagerInitializer INSTANCE = new LinkManagerInitializer();

    public LinkManagerInitializer() {
        super(0);
    }

    public final LinkManager create() {
        return new LinkManager(null);
    }

    @Override
    public Object invoke() {
        return create();
    }
}
