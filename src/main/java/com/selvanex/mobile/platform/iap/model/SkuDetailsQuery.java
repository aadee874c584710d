/*
 * Request body for the product catalog query, filtered by product type, country and language.
 */
package com.selvanex.mobile.platform.iap.model;

import com.google.gson.annotations.SerializedName;

public class SkuDetailsQuery {
    @SerializedName("commodityType")
    public int skuType; //商品类型
    @SerializedName("countryCode")
    public String countryCode; //国家
    @SerializedName("lang")
    public String language; //语言
}
