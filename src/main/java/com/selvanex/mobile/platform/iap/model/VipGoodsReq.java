package com.selvanex.mobile.platform.iap.model;

import unnamed.qr1;

public class VipGoodsReq {

    @qr1("promoChannel") //促销渠道
    public int channel;
    @qr1("countryCode")
    public String country;
    @qr1("lang")
    public String language;
    @qr1("modelCode") //模块号：1VIP商品
    public int modelCode;
    public String fineChannel;

    /**
     * Sets every field except fineChannel, which stays null until assigned. Argument order is
     * country, language, channel, modelCode.
     */
    public VipGoodsReq(String country, String language, int channel, int modelCode) {
        this.country = country;
        this.language = language;
        this.channel = channel;
        this.modelCode = modelCode;
    }
}
