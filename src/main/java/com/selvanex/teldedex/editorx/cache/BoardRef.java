package com.selvanex.teldedex.editorx.cache;

import com.selvanex.teldedex.editorx.board.BaseBoard;

import java.lang.ref.WeakReference;

/**
 * Holds a board weakly, like CacheEntry holds a controller.
 */
final class BoardRef extends WeakReference<BaseBoard> {
    public final String key;

    public BoardRef(final String key, final BaseBoard referent) {
        super(Preconditions.requireNonNull(referent, "referent"));
        this.key = Preconditions.requireNonNull(key, "key");
    }
}
