/*
 * Holds the request body for creating a charge. Gson serializes it by the SerializedName keys, so
 * the Java fields goodsId, useId and isNew go out as commodityId, userId and isNewCommodity. The
 * constructor takes the six core values directly and copies the optional ones out of a Bundle.
 * toString prints every field so the whole request can be logged.
 */
package com.selvanex.plugin.net.vivavideo.common.model;

import android.os.Bundle;

import com.google.gson.Gson;

import java.util.Map;

import com.google.gson.annotations.SerializedName;

public class ChargeParam {
    @SerializedName("amount")
    public String amount;

    @SerializedName("channel")
    public String channel;

    @SerializedName("commodityId")
    public String goodsId;

    /**
     * 商品所属国家
     */
    @SerializedName("country")
    public String country;

    /**
     * 商品货币单位
     */
    @SerializedName("currency")
    public String currency;

    @SerializedName("userId")
    public String useId;

    /**
     * 商品扩展字段，json字符串
     */
    @SerializedName("requestParam")
    public String requestParam;

    @SerializedName("flag")
    public String flag;

    @SerializedName("configId")
    public String configId;

    /**
     * 优惠券code
     */
    @SerializedName("couponCode")
    public String couponCode;

    /**
     * 商品标题
     */
    @SerializedName("productName")
    public String productName;

    /**
     * 商品描述
     */
    @SerializedName("productDesc")
    public String productDesc;

    @SerializedName("extend")
    public String extend;

    /**
     * Is new Commodity
     */
    @SerializedName("isNewCommodity")
    public String isNew;

    /**
     * When bundle is null, every Bundle-sourced field stays null. That includes isNew, which
     * otherwise defaults to "false".
     */
    public ChargeParam(String amount, String channel, String goodsId,
                       String country, String currency, String useId, Bundle bundle) {
        this.amount = amount;
        this.channel = channel;
        this.goodsId = goodsId;
        this.country = country;
        this.currency = currency;
        this.useId = useId;

        if (bundle == null) {
            return;
        }
        // requestParam is set only when the Bundle holds a Map under that key, and it is stored as
        // a JSON string: a map of "k" to "v" becomes {"k":"v"}. Any other type, or a missing key,
        // leaves the field null.
        if (bundle.getSerializable("requestParam") instanceof Map) {
            this.requestParam = new Gson().toJson(bundle.getSerializable("requestParam"));
        }
        this.flag = bundle.getString("flag");
        this.configId = bundle.getString("configId");
        this.couponCode = bundle.getString("couponCode");
        this.productName = bundle.getString("productName");
        this.productDesc = bundle.getString("productDesc");
        this.extend = bundle.getString("extend");
        // The Bundle key here is payment_is_new, unlike the other keys, which match their JSON
        // names. A missing key yields the string "false" from String.valueOf(false), not a
        // boolean.
        this.isNew = bundle.getString("payment_is_new", String.valueOf(false));
    }

    @Override
    public String toString() {
        return "ChargeParam{" +
                "amount='" + amount + '\'' +
                ", channel='" + channel + '\'' +
                ", goodsId='" + goodsId + '\'' +
                ", country='" + country + '\'' +
                ", currency='" + currency + '\'' +
                ", useId='" + useId + '\'' +
                ", configId='" + configId + '\'' +
                ", requestParam='" + requestParam + '\'' +
                ", flag='" + flag + '\'' +
                ", couponCode='" + couponCode + '\'' +
                ", productName='" + productName + '\'' +
                ", productDesc='" + productDesc + '\'' +
                ", extend='" + extend + '\'' +
                ", isNew='" + isNew + '\'' +
                '}';
    }
}
