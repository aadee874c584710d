package com.selvanex.teldedex.ads.base;

import com.selvanex.teldedex.ads.listener.AdLoadListener;

/**
 * One ad of one provider at one position, as the loaders drive it.
 *
 * @param <U> the listener the ad reports its load events to
 */
public interface AdInstance<U extends AdLoadListener> {

    /** Requests the ad again (or reports the loaded one). */
    void reload();

    boolean isAdAvailable();

    int getProviderOrder();

    void switchProvider(int providerId);

    /** Binds a listener given as the base type; the ad casts it to the type it reports to. */
    void attachListener(AdLoadListener listener);

    void setListener(U listener);

    void release();

    /** How many ads of the same provider were tried before this one in the current load. */
    default void setIndex(int index) {
    }
}
