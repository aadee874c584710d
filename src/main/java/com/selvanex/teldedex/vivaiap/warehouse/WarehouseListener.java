package com.selvanex.teldedex.vivaiap.warehouse;

import com.selvanex.teldedex.vivaiap.base.model.ErrorInfo;

/**
 * Told when either store is refilled, and of item events (positive codes from the goods store,
 * negated ones from the purchase store).
 */
public interface WarehouseListener {
    void onFirstDataChanged();

    void onSecondDataChanged();

    void onItemEvent(int code, ErrorInfo item);
}
