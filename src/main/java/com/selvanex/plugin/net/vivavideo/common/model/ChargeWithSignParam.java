package com.selvanex.plugin.net.vivavideo.common.model;

import com.google.gson.Gson;

import java.util.Map;

import unnamed.JsonKey;

public class ChargeWithSignParam {

    @JsonKey("contractDisplayAccount")
    public String displayName;

    @JsonKey("channel")
    public String channel;

    @JsonKey("commodityId")
    public String goodsId;

    @JsonKey("country")
    public String country;

    /**
     * Here amount is an int, while ChargeParam sends it as a String.
     */
    @JsonKey("amount")
    public int priceAmount;

    @JsonKey("configId")
    public String configId;

    @JsonKey("requestParam")
    public String requestParam;

    @JsonKey("flag")
    public String flag;

    @JsonKey("couponCode")
    public String couponCode;

    @JsonKey("extend")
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
        // Gson turns a null map into the text "null", so requestParam is never null.
        this.requestParam = new Gson().toJson(requestParams);
        this.flag = flag;
        this.couponCode = couponCode;
        this.extend = extend;
    }
}
