/*
 * Carries one completed purchase for reporting: order id, purchase time, product, revenue,
 * currency and two device identifiers.
 */
package com.selvanex.mobile.platform.iap.model;

import com.google.gson.annotations.SerializedName;

public class OrderReport {
    @SerializedName("orderId")
    public String orderId;

    @SerializedName("purchaseTime")
    public long purchaseTime;

    @SerializedName("productName")
    public String productName;

    /**
     * Revenue goes out as a string under afRevenue; the currency under eventCurrency.
     */
    @SerializedName("afRevenue")
    public String priceAmount;

    @SerializedName("eventCurrency")
    public String currencyCode;

    @SerializedName("advertisingId")
    public String googleAdId;

    @SerializedName("appsflyerId")
    public String appsFlyerId;
}
