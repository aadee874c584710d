package com.selvanex.teldedex.vivaiap.coffer;

import java.util.List;

/**
 * Hears the result of one store load with the items it produced (null or empty on failure).
 */
public interface DataCallback<T> {
    void onResult(CofferResult result, List<T> list);
}
