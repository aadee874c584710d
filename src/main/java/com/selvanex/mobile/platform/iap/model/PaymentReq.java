package com.selvanex.mobile.platform.iap.model;

/**
 * Order consume request; IapRequestService.consumeOrder writes its fields into the JSON body.
 */
public class PaymentReq {
    public int payType;
    public String token;
    public PaymentOrderReq order;
    public String countryCode;
    public String msgTag;
    public String vcgProductId;
    public String vcgUserId;
    public String vcgToken;
}
