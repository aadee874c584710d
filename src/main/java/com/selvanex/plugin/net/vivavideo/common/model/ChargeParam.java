package com.selvanex.plugin.net.vivavideo.common.model;

import android.os.Bundle;

import com.google.gson.Gson;

import java.util.Map;

import unnamed.JsonKey;

public class ChargeParam {
    @JsonKey("amount")
    public String amount;

    @JsonKey("channel")
    public String channel;

    @JsonKey("commodityId")
    public String goodsId;

    /**
     * 商品所属国家
     */
    @JsonKey("country")
    public String country;

    /**
     * 商品货币单位
     */
    @JsonKey("currency")
    public String currency;

    @JsonKey("userId")
    public String useId;

    /**
     * 商品扩展字段，json字符串
     */
    @JsonKey("requestParam")
    public String requestParam;

    @JsonKey("flag")
    public String flag;

    @JsonKey("configId")
    public String configId;

    /**
     * 优惠券code
     */
    @JsonKey("couponCode")
    public String couponCode;

    /**
     * 商品标题
     */
    @JsonKey("productName")
    public String productName;

    /**
     * 商品描述
     */
    @JsonKey("productDesc")
    public String productDesc;

    @JsonKey("extend")
    public String extend;

    /**
     * Is new Commodity
     */
    @JsonKey("isNewCommodity")
    public String isNew;

    /**
     * The six direct arguments are always set. Every bundle-derived field, isNew included, stays
     * null when bundle is null.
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
        // requestParam is filled only when the bundle holds a Map under that key, and it is sent
        // as a JSON string rather than a nested object. Any other value type leaves it null.
        if (bundle.getSerializable("requestParam") instanceof Map) {
            this.requestParam = new Gson().toJson(bundle.getSerializable("requestParam"));
        }
        this.flag = bundle.getString("flag");
        this.configId = bundle.getString("configId");
        this.couponCode = bundle.getString("couponCode");
        this.productName = bundle.getString("productName");
        this.productDesc = bundle.getString("productDesc");
        this.extend = bundle.getString("extend");
        // This reads "payment_is_new", not "isNewCommodity", and falls back to "false" when the
        // key is absent.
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
