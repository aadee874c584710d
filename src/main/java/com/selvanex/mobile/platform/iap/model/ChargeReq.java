/*
 * Holds the fields of a charge request that Gson serializes to JSON: coupon, payment channel,
 * pass-through data, user token, country and product code.
 */
package com.selvanex.mobile.platform.iap.model;

import com.google.gson.annotations.SerializedName;

public class ChargeReq {
    @SerializedName("couponCode")
    public String couponCode; // 优惠券码
    @SerializedName("channel")
    public String channel; // 支付渠道：weixinpay：微信APP支付，weixinpayJS：微信公众号，alipay：支付宝APP支付，alipayJS：支付宝公众号，
    // unionpayQuick：银联全民付快捷，unionpayApp：银联APP支付，b2b：对公微信，b2bAlipay：对公支付宝，b2bUnionpay:对公银联
    @SerializedName("extend")
    public String extend; //商家数据包:原样返回
    @SerializedName("token")
    public String token; //用户token
    @SerializedName("country")
    public String countryCode; //国家
    /**
     * Java name skuId, JSON key commodityCode.
     */
    @SerializedName("commodityCode")
    public String skuId; //购买商品编号
}
