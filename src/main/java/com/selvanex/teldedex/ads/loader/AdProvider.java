/*
 * Supplies ads by position and provider id, plus the listener type and listeners that loaders wrap
 * and notify.
 */
package com.selvanex.teldedex.ads.loader;

import com.selvanex.teldedex.ads.base.AdInstance;
import com.selvanex.teldedex.ads.listener.AdLoadListener;

public interface AdProvider<T extends AdInstance<U>, U extends AdLoadListener> {
    Class<U> getAdClass();

    U getFallbackListener();

    U getListener();

    T getAd(int position, int providerId);
}
