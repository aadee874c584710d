package com.selvanex.teldedex.module.iap.payment.event;

import com.selvanex.teldedex.vivaiap.coffer.CofferResult;

/**
 * Posted on the EventBus after every purchase load, with its result.
 */
public class InventoryEvent {
    private final CofferResult result;

    public InventoryEvent(CofferResult result) {
        this.result = result;
    }

    public CofferResult getResult() {
        return result;
    }

    public boolean isSuccess() {
        return result != null && result.isSuccess();
    }
}
