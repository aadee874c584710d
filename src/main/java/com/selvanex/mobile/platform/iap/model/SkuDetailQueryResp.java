/*
 * Maps a product catalog reply: a list of Data entries with product code, type, current and
 * original price, sort order, discount, title, description and a free-form content block.
 */
package com.selvanex.mobile.platform.iap.model;

import com.selvanex.mobile.platform.httpcore.BaseResponse;

import java.util.List;

import com.google.gson.annotations.SerializedName;
import com.google.gson.JsonElement;

public class SkuDetailQueryResp extends BaseResponse {
    @SerializedName("data")
    public List<Data> data;

    public static class Data {
        @SerializedName("commodityCode")
        public String skuId;

        @SerializedName("commodityType")
        public int skuType;

        /**
         * Prices are longs and carry no fractional part.
         */
        @SerializedName("realPrice")
        public long priceAmount; //默认币种价格

        @SerializedName("originalPrice")
        public long previousPriceAmount;

        @SerializedName("sort")
        public int order;

        @SerializedName("discount") //折扣
        public float discount;

        @SerializedName("title")
        public String name;

        @SerializedName("desc")
        public String description;

        /**
         * Kept as an unparsed JSON tree, which may be an object, array, primitive or JSON null.
         */
        @SerializedName("content")
        public JsonElement content; //json信息体
    }
}
