package com.selvanex.teldedex.module.iap.payment.result;

import com.selvanex.teldedex.videoinapp.payment.PayCallback;
import com.selvanex.teldedex.videoinapp.payment.PayResult;

/**
 * Hands a payment result to the caller's callback, with the result's pay data.
 */
public final class PayResultHandler {
    private PayResultHandler() {
    }

    public static void dispatch(PayResult payResult, PayCallback payCallback) {
        if (payCallback == null) {
            return;
        }
        payCallback.onResult(payResult, payResult == null ? null : payResult.getPayData());
    }
}
