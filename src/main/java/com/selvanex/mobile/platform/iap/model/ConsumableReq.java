/*
 * Builds the body of a consumable purchase report: token, tracking ids, pay type, country and the
 * store's purchase proof, as a raw JSON receipt or a GooglePlayOrder.
 */
package com.selvanex.mobile.platform.iap.model;

import java.util.List;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

public class ConsumableReq {

    @SerializedName("token")
    public String token;
    @SerializedName("appsflyerId")
    public String appsflyerId;
    @SerializedName("idfa")
    public String idfa;
    /**
     * A primitive int, so an unset value is sent as 0.
     */
    @SerializedName("payType")
    public int payType; //购买方式: 0:华为支付、1:VCG系统支付
    @SerializedName("countryCode")
    public String countryCode;

    /**
     * Unannotated, like lang, commodityCodeList, asOrder and extend: the JSON key follows Gson's
     * field-naming policy, by default the field name.
     */
    public String vcgUserId; //VCG用户Id
    public String vcgToken; //VCG平台的token
    public Integer vcgProductId; //VCG系统的产品ID
    public String lang; //语言
    public List<String> commodityCodeList; //商品Id列表
    /**
     * Raw JSON tree, written out as-is.
     */
    public JsonObject asOrder; //AS凭证
    @SerializedName("order")
    public GooglePlayOrder googlePlayOrderBos; //GP凭证
    public String extend; //商家数据包

    public static class GooglePlayOrder {
        @SerializedName("signature")
        public String signature; //google收据签名

        @SerializedName("originalJson")
        public String originalJson; //google收据原始数据

        @SerializedName("extra")
        public String extra; //Activation and impression information

        @SerializedName("currency")
        public String currency; //货币类型

        @SerializedName("revenue")
        public String revenue; //真实支付的商品价格 支付到手价格
    }
}
