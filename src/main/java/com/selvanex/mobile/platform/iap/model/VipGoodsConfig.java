package com.selvanex.mobile.platform.iap.model;

import java.util.List;

import unnamed.qr1;

public class VipGoodsConfig {
    /**
     * goodsId is read from commodityName, and descriptionType from commodityType.
     */
    @qr1("commodityName") //skuId
    public String goodsId;
    @qr1("sort") //同种priceType中的order
    public int order;
    @qr1("displayPriceType") //1-trial 2-week 3-month 4-year
    public int displayPriceType;
    @qr1("vipStatus") //1非会员 2会员 3包月自动续费会员 4包年自动续费会员 5高级会员(后端不传)
    public int vipStatus;
    @qr1("vipStatusEndDate")
    public long vipStatusEndDate;
    @qr1("isFree") //true时只有pay now 没有横线
    public boolean freeTrial;
    @qr1("offerLabel") //1is hot 2best value 3is new
    public int labelType;
    @qr1("langText")
    public List<TextInfo> textInfoList;
    @qr1("commodityType") //1：包月(月度会员) 2：包年(年度会员)
    public int descriptionType;
    /**
     * discount starts at -1.0 rather than 0. Per its comment, only a nonzero value shows a
     * discount.
     */
    @qr1("discount") //非0 显示打几折
    public double discount = -1.0;
    @qr1("title") //1<1 2-min 3-min
    public int titleType;
    @qr1("btnText") //1-Subscribe Now 2-Start for FREE 3-Pay Now 4-Buy Now
    public int btnTextType;
    @qr1("isDisplayPrice")
    public boolean showPrice;
    @qr1("systemDate")
    public long systemDate;
    /**
     * status and extend carry no annotation, unlike the fields above.
     */
    public int status;
    public String extend; //商家自定义数据

    /**
     * Text for one language and user type. Only lang is annotated, and it is read from textName.
     */
    public static class TextInfo {
        @qr1("textName") //语言
        public String lang;
        public int userType;  //1-NewUser 2-UpgradeUser 3-未登录
        public String title;
        public String description;
        public String btnText;
        public String offerLabel;
    }
}
