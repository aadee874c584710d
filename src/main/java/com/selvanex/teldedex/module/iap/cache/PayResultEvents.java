package com.selvanex.teldedex.module.iap.cache;

import com.selvanex.teldedex.module.iap.payment.event.PurchaseResultEvent;
import com.selvanex.teldedex.videoinapp.payment.PayResult;

/**
 * Wraps a payment result as the event the screens listen for.
 */
public final class PayResultEvents {
    private PayResultEvents() {
    }

    public static PurchaseResultEvent create(PayResult payResult) {
        return new PurchaseResultEvent(payResult);
    }
}
