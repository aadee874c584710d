package com.selvanex.teldedex.module.iap.payment;

import com.selvanex.teldedex.module.iap.business.bbbb.Purchase2;
import com.selvanex.teldedex.vivaiap.warehouse.ProductFilter;
import com.selvanex.teldedex.vivaiap.warehouse.Warehouse;

/**
 * An id is granted only by a valid purchase held in the purchase store: either the purchase of
 * that id itself, or a valid subscription, which covers every premium function.
 */
class DefaultPurchaseFilter implements ProductFilter<Purchase2> {
    @Override
    public boolean accepts(Warehouse<Purchase2> warehouse, String id) {
        if (warehouse == null || id == null || warehouse.isEmpty()) {
            return false;
        }
        Purchase2 own = warehouse.getGoods(id);
        if (own != null && own.isValid()) {
            return true;
        }
        for (Purchase2 purchase : warehouse.getGoodsList()) {
            if (purchase != null && purchase.isValid() && "subscription".equals(purchase.getItemType())) {
                return true;
            }
        }
        return false;
    }
}
