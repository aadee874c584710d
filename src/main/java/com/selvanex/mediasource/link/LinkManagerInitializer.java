package com.selvanex.mediasource.link;

import vi.a.e.a.a_2;
import vi.a.e.b.l;

/**
 * The factory given to lazyHolder. invoke builds the one LinkManager through the marker
 * constructor.
 */
final class LinkManagerInitializer extends l implements a_2 {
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
