package com.selvanex.teldedex.vivaiap.base;

/**
 * Triggers the store loads: queryGoods loads the goods store, queryPurchases the purchase store
 * (see DataPipelineImpl).
 */
public interface AuthCallback {
    void queryGoods();

    void queryPurchases();
}
