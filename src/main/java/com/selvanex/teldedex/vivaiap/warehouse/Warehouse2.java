/*
 * Pairs a store for each of two item types with the callbacks that refill them and a Checker over
 * the second store. The builder creates a WarehouseImpl from the given product filter and then
 * sets the config. The implementation reads that config at each event, so a null config means no
 * notifications are sent.
 */
package com.selvanex.teldedex.vivaiap.warehouse;

import com.selvanex.teldedex.vivaiap.base.ListCallback;
import com.selvanex.teldedex.vivaiap.base.model.ErrorInfo;

public abstract class Warehouse2<T extends ErrorInfo, R extends ErrorInfo> {
    private WarehouseListener config;

    public abstract ListCallback<T> getFirstCallback();

    public abstract Warehouse<T> getFirstStore();

    public abstract Checker getFilter();

    public abstract ListCallback<R> getSecondCallback();

    public abstract Warehouse<R> getSecondStore();

    public WarehouseListener getConfig() {
        return config;
    }

    /**
     * Can be replaced at any time; the next store event uses the new listener.
     */
    public void setConfig(WarehouseListener warehouseListener) {
        config = warehouseListener;
    }

    public static final class WarehouseBuilder<T extends ErrorInfo, R extends ErrorInfo> {
        private WarehouseListener config;
        private ProductFilter<R> checker;

        public WarehouseBuilder(ProductFilter<R> productFileter) {
            checker = productFileter;
        }

        public WarehouseBuilder<T, R> withConfig(WarehouseListener warehouseListener) {
            config = warehouseListener;
            return this;
        }

        public Warehouse2<T, R> build() {
            Warehouse2<T, R> warehouse2 = new WarehouseImpl<>(checker);
            warehouse2.setConfig(config);
            return warehouse2;
        }
    }
}
