package com.selvanex.teldedex.vivaiap.warehouse;

import com.selvanex.teldedex.vivaiap.base.model.ErrorInfo;

/**
 * Decides from the purchase store whether the item with the given id is granted.
 */
public interface ProductFilter<R extends ErrorInfo> {
    boolean accepts(Warehouse<R> warehouse, String id);
}
