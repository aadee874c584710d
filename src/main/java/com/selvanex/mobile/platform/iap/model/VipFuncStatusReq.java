/*
 * Request body for a VIP feature status query, keyed by promotion channel, country and language.
 */
package com.selvanex.mobile.platform.iap.model;

import com.google.gson.annotations.SerializedName;

public class VipFuncStatusReq {

    @SerializedName("promoChannel")
    public int channel;
    @SerializedName("country")
    public String country;
    @SerializedName("lang")
    public String language;

    /**
     * Arguments come in country, language, channel order, not the field order.
     */
    public VipFuncStatusReq(String country, String language,int channel){
        this.country = country;
        this.language = language;
        this.channel = channel;
    }
}
