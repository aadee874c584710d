/*
 * Minimal cache contract: emptying the store and testing a key.
 */
package com.selvanex.teldedex.ads.cache;

public interface Cache {

    void clear();

    boolean isMissing(String key);
}
