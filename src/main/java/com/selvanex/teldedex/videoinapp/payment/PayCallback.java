package com.selvanex.teldedex.videoinapp.payment;

/**
 * 支付结果回调
 */
public interface PayCallback {
    void onResult(PayResult payResult, String extra);
}
