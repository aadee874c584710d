/*
 * Supplies every part the dispatcher wires together: the two loadable stores, the filter over the
 * second store's items, the warehouse change listener, the payment configuration and listener, and
 * the listener for raw load results.
 */
package com.selvanex.teldedex.vivaiap.dispatcher;

import com.selvanex.teldedex.videoinapp.payment.PayEventListener;
import com.selvanex.teldedex.videoinapp.payment.PayHandlerFactory;
import com.selvanex.teldedex.vivaiap.base.model.ErrorInfo;
import com.selvanex.teldedex.vivaiap.coffer.CofferAccess;
import com.selvanex.teldedex.vivaiap.coffer.ResultListener;
import com.selvanex.teldedex.vivaiap.warehouse.ProductFilter;
import com.selvanex.teldedex.vivaiap.warehouse.WarehouseListener;

public abstract class IapProvider<T extends ErrorInfo, R extends ErrorInfo> {
    public abstract WarehouseListener getConfig();

    public abstract CofferAccess<T> getFirstStore();

    public abstract PayHandlerFactory getPaymentConfig();

    public abstract PayEventListener getPaymentListener();

    /**
     * Its answers are cached per id by the warehouse until the second store changes.
     */
    public abstract ProductFilter<R> getSecondChecker();

    public abstract CofferAccess<R> getSecondStore();

    public abstract ResultListener<T, R> getResultListener();
}
