package com.selvanex.teldedex.module.iap.payment.event;

import com.selvanex.teldedex.videoinapp.payment.PayResult;

/**
 * Posted on the EventBus for every payment result.
 */
public class PurchaseResultEvent {
    private final PayResult payResult;

    public PurchaseResultEvent(PayResult payResult) {
        this.payResult = payResult;
    }

    public boolean isSuccess() {
        return payResult != null && payResult.isSuccess();
    }

    @Override
    public String toString() {
        return "PurchaseResultEvent{" + payResult + '}';
    }
}
