/*
 * Request body that asks about the subscription state of one commodity in one country, sending
 * goodsId as commodityId.
 */
package com.selvanex.plugin.net.vivavideo.common.model;

import com.google.gson.annotations.SerializedName;

public class SignStatusParam {
    @SerializedName("commodityId")
    public String goodsId;

    @SerializedName("country")
    public String country;

    public SignStatusParam(String goodsId, String country) {
        this.goodsId = goodsId;
        this.country = country;
    }
}
