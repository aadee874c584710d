/*
 * Cache that also returns the stored value for a string key.
 */
package com.selvanex.teldedex.ads.cache;

public interface CacheStore<E> extends Cache {
    E get(String key);
}
