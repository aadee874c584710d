package com.selvanex.plugin.payclient.wechat;

import unnamed.JsonKey;

/**
 * 微信支付服务端下单生成返回结构
 */
public class ChargeResult {


    /**
     * appId is parsed but never checked; the payment request uses the app id resolved on the
     * client.
     */
    @JsonKey("appId")
    public String appId;

    @JsonKey("extend")
    public String extend;

    @JsonKey("mchId")
    public String mchId;

    @JsonKey("nonceStr")
    public String nonceStr;

    @JsonKey("requestId")
    public String requestId;


    @JsonKey("prepayId")
    public String prepayId;

    @JsonKey("sign")
    public String sign;

    @JsonKey("timestamp")
    public String timestamp;

    /**
     * 服务端返回的code码.
     */
    @JsonKey("code")
    public int code = 0;

    @Override
    public String toString() {
        // requestId is printed under the label orderId.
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
