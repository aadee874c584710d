package com.selvanex.teldedex.videoinapp.payment;

/**
 * Hears every payment result that a pay handler delivers.
 */
public interface PayEventListener {
    void onPayResult(PayResult payResult);
}
