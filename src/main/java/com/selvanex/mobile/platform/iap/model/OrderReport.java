package com.selvanex.mobile.platform.iap.model;

import unnamed.qr1;

public class OrderReport {
    @qr1("orderId")
    public String orderId;

    @qr1("purchaseTime")
    public long purchaseTime;

    @qr1("productName")
    public String productName;

    /**
     * The price goes under afRevenue and the currency under eventCurrency. purchaseTime is a long.
     */
    @qr1("afRevenue")
    public String priceAmount;

    @qr1("eventCurrency")
    public String currencyCode;

    @qr1("advertisingId")
    public String googleAdId;

    @qr1("appsflyerId")
    public String appsFlyerId;
}
