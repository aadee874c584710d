package com.selvanex.mobile.platform.iap.model;

import unnamed.qr1;

public class VipFuncStatusReq {

    @qr1("promoChannel")
    public int channel;
    @qr1("country")
    public String country;
    @qr1("lang")
    public String language;

    /**
     * Arguments come in the order country, language, channel. channel is sent as promoChannel.
     */
    public VipFuncStatusReq(String country, String language,int channel){
        this.country = country;
        this.language = language;
        this.channel = channel;
    }
}
