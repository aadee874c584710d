/*
 * Request body for the VIP product list, filtered by promotion channel, country, language and
 * module code.
 */
package com.selvanex.mobile.platform.iap.model;

import com.google.gson.annotations.SerializedName;

public class VipGoodsReq {

    @SerializedName("promoChannel") //促销渠道
    public int channel;
    @SerializedName("countryCode")
    public String country;
    @SerializedName("lang")
    public String language;
    @SerializedName("modelCode") //模块号：1VIP商品
    public int modelCode;
    /**
     * Not set by the constructor and unannotated, so it stays null unless assigned.
     */
    public String fineChannel;

    public VipGoodsReq(String country, String language, int channel, int modelCode) {
        this.country = country;
        this.language = language;
        this.channel = channel;
        this.modelCode = modelCode;
    }
}
