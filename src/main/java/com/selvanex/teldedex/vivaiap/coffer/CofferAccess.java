package com.selvanex.teldedex.vivaiap.coffer;

/**
 * A source of items (goods or purchases) that loads asynchronously and reports through the
 * callback.
 */
public interface CofferAccess<T> {
    void load(DataCallback<T> callback);
}
