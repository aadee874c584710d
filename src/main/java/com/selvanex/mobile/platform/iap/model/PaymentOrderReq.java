package com.selvanex.mobile.platform.iap.model;

/**
 * The store receipt of one order, sent as "order" by IapRequestService.consumeOrder.
 */
public class PaymentOrderReq {
    public String signature;
    public String originalJson;
    /**
     * Price actually paid, as text, in currency.
     */
    public String revenue;
    public String currency;
    public String extra;
}
