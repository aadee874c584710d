/*
 * Request body asking the server for one order's state by user token and platform order id.
 */
package com.selvanex.mobile.platform.iap.model;

import com.google.gson.annotations.SerializedName;

public class OrderQuery {
    @SerializedName("token")
    public String token; //用户令牌

    @SerializedName("orderId")
    public String orderId; //支付平台生成的订单号（不要和唯一ID混淆）
}
