/*
 * Builds the request that submits VIP purchase receipts: token, one or more GooglePlayOrder
 * receipts or an AppStoreOrder, pay type, pass-through data and optional country.
 */
package com.selvanex.mobile.platform.iap.model;

import com.google.gson.annotations.SerializedName;

public class OrderVipPerform {
    @SerializedName("token")
    public String token;

    /**
     * An array, so several receipts can go in one request; a null field is left out of the JSON
     * under Gson's default settings.
     */
    @SerializedName("googlePlayOrderBos")
    public GooglePlayOrder[] googlePlayOrderBos;

    @SerializedName("appStoreOrderBo")
    public AppStoreOrder appStoreOrderBo;

    @SerializedName("payType")
    public int payType;

    @SerializedName("extend")
    public String extend; //商家自定义透传数据

    @SerializedName("countryCode")
    public String countryCode; //国家码（非必填）

    public static class GooglePlayOrder {
        @SerializedName("signature")
        public String signature; //google收据签名

        @SerializedName("originalJson")
        public String originalJson; //google收据原始数据

        @SerializedName("advertisingId")
        public String advertisingId; //Advertising ID

        @SerializedName("firebaseId")
        public String firebaseId; //Device or client side generated instance-ID

        @SerializedName("appsflyerId")
        public String appsflyerId; //AppsFlyer ID

        @SerializedName("currency")
        public String currency; //货币类型

        @SerializedName("revenue")
        public String revenue; //真实支付的商品价格 支付到手价格
    }

    /**
     * Has no fields, so an instance serializes as an empty JSON object.
     */
    public static class AppStoreOrder {

    }
}
