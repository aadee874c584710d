/*
 * Maps the reply to a charge request onto BaseResponse plus a nested Data holding the prepay
 * parameters, each field bound by Gson to the JSON key in its annotation.
 */
package com.selvanex.mobile.platform.iap.model;

import com.selvanex.mobile.platform.httpcore.BaseResponse;

import com.google.gson.annotations.SerializedName;

// 支付参数
public class ChargeResp extends BaseResponse {
    /**
     * Null when the reply has no data key, so check it before reading any parameter.
     */
    @SerializedName("data")
    public Data data;

    public static class Data {
        @SerializedName("appId")
        public String appId;//应用ID
        @SerializedName("country")
        public String countryCode;//国家
        @SerializedName("nonceStr")
        public String nonceStr;//商户随机字符串
        @SerializedName("currency")
        public String currencyCode;//货币编码
        @SerializedName("mchId")
        public String mchId;//商户ID
        @SerializedName("prepayId")
        public String prePayId;//预支付ID
        @SerializedName("urlver")
        public String urlVer;
        /**
         * JSON key requestId is read into orderId.
         */
        @SerializedName("requestId")
        public String orderId;//预支付订单编码
        @SerializedName("tradeType")
        public String tradeType;//APP:APP支付,WEB:WEB支付,BEIWEI:贝唯支付,QRCODE:平台聚合二维码
        @SerializedName("sign")
        public String sign;//表示数据签名
        @SerializedName("sdkChannel")
        public String sdkChannel;//weixinpay：微信APP支付，alipay：支付宝APP支付，weixinpayJS：微信公众号，alipayJS：支付宝公众号，unionpayQuick：银联全民付快捷，unionpayApp：银联APP支付
        /**
         * Kept as a string, so callers must parse it; by the unit note, "990" means 9.90 in the
         * reply's currency.
         */
        @SerializedName("amount")
        public String amount;//支付金额，单位：分
        @SerializedName("extend")
        public String extend;//商家数据包，原样返回
        @SerializedName("timestamp")
        public String timestamp;//时间戳
    }
}
