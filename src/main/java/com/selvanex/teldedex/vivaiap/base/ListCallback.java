package com.selvanex.teldedex.vivaiap.base;

import java.util.List;

/**
 * Receives a freshly loaded list of items.
 */
public interface ListCallback<T> {
    void onData(List<T> list);
}
