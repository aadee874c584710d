package com.selvanex.teldedex.vivaiap.warehouse;

/**
 * Answers whether the item with the given id is granted by the purchases held.
 */
public interface Checker {
    boolean accepts(String id);
}
