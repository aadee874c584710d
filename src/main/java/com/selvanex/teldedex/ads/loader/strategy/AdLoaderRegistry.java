package com.selvanex.teldedex.ads.loader.strategy;

import android.util.SparseArray;

import com.selvanex.teldedex.ads.AdConfig;
import com.selvanex.teldedex.ads.loader.AdLoaderBase;
import com.selvanex.teldedex.ads.loader.QueuedAdLoader;
import com.selvanex.teldedex.ads.loader.SimpleAdLoader;
import com.selvanex.teldedex.ads.loader.ThrottledAdLoader;

/**
 * The load strategy of each ad position, created on first use and kept until the position is
 * released. The position's "strategy" value picks it (1 queued, 2 throttled, 0 all at once); a
 * position without one that waits for its providers ("wait" above 0) loads them queued.
 */
public final class AdLoaderRegistry {
    private static final SparseArray<AdLoaderBase> LOADERS = new SparseArray<>();

    private AdLoaderRegistry() {
    }

    public static synchronized AdLoaderBase getLoader(int position) {
        AdLoaderBase loader = LOADERS.get(position);
        if (loader == null) {
            loader = create(position);
            LOADERS.put(position, loader);
        }
        return loader;
    }

    public static synchronized void removeLoader(int position) {
        LOADERS.remove(position);
    }

    private static AdLoaderBase create(int position) {
        String strategy = AdConfig.getValue(position, "strategy");
        if ("1".equals(strategy) || (strategy == null && AdConfig.getWaitSeconds(position) > 0)) {
            return new QueuedAdLoader();
        }
        if ("2".equals(strategy)) {
            return new ThrottledAdLoader();
        }
        return new SimpleAdLoader();
    }
}
