package com.selvanex.teldedex.module.iap.verify;

import unnamed.qr1;

/**
 * Only signature and signedData are fixed at construction; every other field is optional and
 * assigned afterwards.
 */
public class PurchaseData {

    @qr1("signature")
    final public String signature;

    @qr1("signedData")
    final public String signedData;

    // AppsFlyer
    @qr1("appsflyerId")
    public String appsFlyerId;
    @qr1("eventCurrency")
    public String currencyCode;
    @qr1("afRevenue")
    public String priceAmount;

    @qr1("advertisingId")
    public String advertisingId;

    // Firebase
    @qr1("firebaseId")
    public String firebaseId;

    public PurchaseData(String signature, String signedData) {
        this.signature = signature;
        this.signedData = signedData;
    }

}
