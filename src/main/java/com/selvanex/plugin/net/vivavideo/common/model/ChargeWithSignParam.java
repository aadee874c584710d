/*
 * Request body for a charge that carries a contract display account alongside the commodity,
 * country, coupon and extension data. Here the amount is an int, whereas ChargeParam holds it as a
 * string. The constructor copies its arguments and turns the request parameter map into a JSON
 * string.
 */
package com.selvanex.plugin.net.vivavideo.common.model;

import com.google.gson.Gson;

import java.util.Map;

import com.google.gson.annotations.SerializedName;

public class ChargeWithSignParam {

    @SerializedName("contractDisplayAccount")
    public String displayName;

    @SerializedName("channel")
    public String channel;

    @SerializedName("commodityId")
    public String goodsId;

    @SerializedName("country")
    public String country;

    @SerializedName("amount")
    public int priceAmount;

    @SerializedName("configId")
    public String configId;

    @SerializedName("requestParam")
    public String requestParam;

    @SerializedName("flag")
    public String flag;

    @SerializedName("couponCode")
    public String couponCode;

    @SerializedName("extend")
    public String extend;

    public ChargeWithSignParam(String displayName, String channel, String goodsId,
                               String country, int priceAmount, String configId,
                               Map<String, String> requestParams,
                               String flag, String couponCode, String extend) {
        this.displayName = displayName;
        this.channel = channel;
        this.goodsId = goodsId;
        this.country = country;
        this.priceAmount = priceAmount;
        this.configId = configId;
        // Gson renders a null map as the text "null", so requestParam is never null after
        // construction.
        this.requestParam = new Gson().toJson(requestParams);
        this.flag = flag;
        this.couponCode = couponCode;
        this.extend = extend;
    }
}
