/*
 * Request body for the server-side WeChat charge. The constructor copies the core payment values
 * and, when given a Bundle, the optional extras; convertToJson serializes the whole object with
 * Gson under the SerializedName keys. WechatPayment builds it with channel wx, country CN and
 * currency cny.
 */
package com.selvanex.plugin.payclient.wechat;

import android.os.Bundle;

import com.google.gson.Gson;
import com.selvanex.plugin.net.model.PayCommonReq;

import java.util.Map;

import com.google.gson.annotations.SerializedName;

/**
 * 微信支付请求
 */
public class WechatPayRequest extends PayCommonReq {

    @SerializedName("amount")
    public String amount;      //支付金额

    @SerializedName("channel")
    public String channel;      //支付通道wx

    @SerializedName("commodityId")
    public String commodityId;      //商品id

    @SerializedName("country")
    public String country; //国家/地区

    @SerializedName("currency")
    public String currency; //currency

    @SerializedName("userId")
    public String userId; //用户ID

    @SerializedName("requestParam")
    public String requestParam; //requestParam

    @SerializedName("flag")
    public String flag; //flag

    @SerializedName("configId")
    public String configId; //configId

    @SerializedName("couponCode")
    public String couponCode; //couponCode

    @SerializedName("productName")
    public String productName; //productName

    @SerializedName("productDesc")
    public String productDesc; //productDesc

    @SerializedName("extend")
    public String extend; //extend

    @SerializedName("isNewCommodity")
    public String isNewCommodity; //isNewCommodity

    public WechatPayRequest(String amount, String channel, String commodityId, String clientCountry, String clientCurrency, String strUserId, Bundle extras) {
        this.amount = amount;
        this.channel = channel;
        this.commodityId = commodityId;
        this.country = clientCountry;
        this.currency = clientCurrency;
        this.userId = strUserId;
        // With null extras every optional field stays null, including isNewCommodity.
        if (extras != null) {
            Object reqParam = extras.getSerializable("requestParam");
            // requestParam is kept only when it is a Map, and is sent as a JSON string field; for
            // example a map with a=1 becomes the string {"a":1}.
            if (reqParam instanceof Map) {
                this.requestParam = new Gson().toJson(extras.getSerializable("requestParam"));
            }
            this.flag = extras.getString("flag");
            this.configId = extras.getString("configId");
            this.couponCode = extras.getString("couponCode");
            this.productName = extras.getString("productName");
            this.productDesc = extras.getString("productDesc");
            this.extend = extras.getString("extend");
            // When payment_is_new is absent or null, the default string "false" is used.
            this.isNewCommodity = extras.getString("payment_is_new", String.valueOf(false));
        }
    }


    @Override
    public String convertToJson() {
        // Gson also writes fields inherited from PayCommonReq and, by default, leaves out null
        // fields, so values missing from the extras do not appear in the JSON.
        return new Gson().toJson(this);
    }


}
