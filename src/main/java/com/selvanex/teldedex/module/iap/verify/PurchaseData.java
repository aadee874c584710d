package com.selvanex.teldedex.module.iap.verify;

import com.google.gson.annotations.SerializedName;

/**
 * Only signature and signedData are fixed at construction; every other field is optional and
 * assigned afterwards.
 */
public class PurchaseData {

    @SerializedName("signature")
    final public String signature;

    @SerializedName("signedData")
    final public String signedData;

    // AppsFlyer
    @SerializedName("appsflyerId")
    public String appsFlyerId;
    @SerializedName("eventCurrency")
    public String currencyCode;
    @SerializedName("afRevenue")
    public String priceAmount;

    @SerializedName("advertisingId")
    public String advertisingId;

    // Firebase
    @SerializedName("firebaseId")
    public String firebaseId;

    public PurchaseData(String signature, String signedData) {
        this.signature = signature;
        this.signedData = signedData;
    }

}
