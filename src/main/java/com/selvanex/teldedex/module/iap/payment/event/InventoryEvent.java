package com.selvanex.teldedex.module.iap.payment.event;

import com.selvanex.teldedex.vivaiap.coffer.CofferResult;

/**
 * Posted on the EventBus after every purchase load, with its result: whether it succeeded and
 * the store's response code (the result's message when it is a number, else 0).
 */
public class InventoryEvent {
    private final CofferResult result;
    public final boolean success;
    public final int code;

    public InventoryEvent(CofferResult result) {
        this.result = result;
        this.success = result != null && result.isSuccess();
        this.code = parseCode(result);
    }

    private static int parseCode(CofferResult result) {
        if (result == null || result.getMessage() == null) {
            return 0;
        }
        try {
            return Integer.parseInt(result.getMessage().trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
