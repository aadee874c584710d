package com.selvanex.mobile.platform.iap.model;

import unnamed.qr1;

/**
 * Request to grant VIP from store receipts. Google Play receipts go as an array, so one call can
 * carry several.
 */
public class OrderVipPerform {
    @qr1("token")
    public String token;

    @qr1("googlePlayOrderBos")
    public GooglePlayOrder[] googlePlayOrderBos;

    @qr1("appStoreOrderBo")
    public AppStoreOrder appStoreOrderBo;

    /**
     * payType is a plain int, so it defaults to 0 when not set.
     */
    @qr1("payType")
    public int payType;

    @qr1("extend")
    public String extend; //商家自定义透传数据

    @qr1("countryCode")
    public String countryCode; //国家码（非必填）

    public static class GooglePlayOrder {
        @qr1("signature")
        public String signature; //google收据签名

        @qr1("originalJson")
        public String originalJson; //google收据原始数据

        @qr1("advertisingId")
        public String advertisingId; //Advertising ID

        @qr1("firebaseId")
        public String firebaseId; //Device or client side generated instance-ID

        @qr1("appsflyerId")
        public String appsflyerId; //AppsFlyer ID

        @qr1("currency")
        public String currency; //货币类型

        @qr1("revenue")
        public String revenue; //真实支付的商品价格 支付到手价格
    }

    public static class AppStoreOrder {

    }
}
