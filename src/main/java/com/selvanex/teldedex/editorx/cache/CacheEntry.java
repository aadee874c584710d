package com.selvanex.teldedex.editorx.cache;

import com.selvanex.teldedex.editorx.controller.base.ControllerBase;

import java.lang.ref.WeakReference;

/**
 * Holds a controller weakly, so it can still be garbage collected. After that, get() returns null.
 */
final class CacheEntry extends WeakReference<ControllerBase> {
    public final String key;

    /**
     * Creates a new instance.
     *
     * @param referent the object a weak reference should point to
     */
    public CacheEntry(final String key, final ControllerBase referent) {
        super(Preconditions.requireNonNull(referent, "referent"));
        this.key = Preconditions.requireNonNull(key, "key");
    }
}
