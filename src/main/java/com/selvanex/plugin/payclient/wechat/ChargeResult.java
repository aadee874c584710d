/*
 * Holds the server's answer to a WeChat charge request, filled by Gson from the JSON keys named in
 * each SerializedName. WechatPayment checks its fields and copies them into the SDK pay request.
 */
package com.selvanex.plugin.payclient.wechat;

import com.google.gson.annotations.SerializedName;

/**
 * 微信支付服务端下单生成返回结构
 */
public class ChargeResult {


    @SerializedName("appId")
    public String appId;

    @SerializedName("extend")
    public String extend;

    @SerializedName("mchId")
    public String mchId;

    @SerializedName("nonceStr")
    public String nonceStr;

    /**
     * The server's id for this charge; WechatPayment later puts it in the pay result extras under
     * payment_order_id.
     */
    @SerializedName("requestId")
    public String requestId;


    /**
     * Must be non-empty, like mchId, nonceStr, timestamp and sign, or WechatPayment rejects the
     * charge.
     */
    @SerializedName("prepayId")
    public String prepayId;

    @SerializedName("sign")
    public String sign;

    @SerializedName("timestamp")
    public String timestamp;

    /**
     * 服务端返回的code码.
     */
    @SerializedName("code")
    public int code = 0;

    @Override
    public String toString() {
        // Labels requestId as orderId and timestamp as timeStamp. This string is appended to the
        // error message when a charge fails validation, so sign and the other fields appear there.
        return "ChargeResult{" +
                "appId='" + appId + '\'' +
                ", mchId='" + mchId + '\'' +
                ", prepayId='" + prepayId + '\'' +
                ", extend='" + extend + '\'' +
                ", nonceStr='" + nonceStr + '\'' +
                ", timeStamp='" + timestamp + '\'' +
                ", sign='" + sign + '\'' +
                ", code=" + code +
                ", orderId='" + requestId + '\'' +
                '}';
    }
}
