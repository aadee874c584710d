package com.selvanex.mobile.platform.iap.model;

import unnamed.qr1;

public class OrderQuery {
    @qr1("token")
    public String token; //用户令牌

    /**
     * Use the order number from the payment platform here, not a unique request ID.
     */
    @qr1("orderId")
    public String orderId; //支付平台生成的订单号（不要和唯一ID混淆）
}
