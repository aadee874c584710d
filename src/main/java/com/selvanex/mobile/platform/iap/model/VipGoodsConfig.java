package com.selvanex.mobile.platform.iap.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class VipGoodsConfig {
    /**
     * goodsId is read from commodityName, and descriptionType from commodityType.
     */
    @SerializedName("commodityName") //skuId
    public String goodsId;
    @SerializedName("sort") //同种priceType中的order
    public int order;
    @SerializedName("displayPriceType") //1-trial 2-week 3-month 4-year
    public int displayPriceType;
    @SerializedName("vipStatus") //1非会员 2会员 3包月自动续费会员 4包年自动续费会员 5高级会员(后端不传)
    public int vipStatus;
    @SerializedName("vipStatusEndDate")
    public long vipStatusEndDate;
    @SerializedName("isFree") //true时只有pay now 没有横线
    public boolean freeTrial;
    @SerializedName("offerLabel") //1is hot 2best value 3is new
    public int labelType;
    @SerializedName("langText")
    public List<TextInfo> textInfoList;
    @SerializedName("commodityType") //1：包月(月度会员) 2：包年(年度会员)
    public int descriptionType;
    /**
     * discount starts at -1.0 rather than 0. Per its comment, only a nonzero value shows a
     * discount.
     */
    @SerializedName("discount") //非0 显示打几折
    public double discount = -1.0;
    @SerializedName("title") //1<1 2-min 3-min
    public int titleType;
    @SerializedName("btnText") //1-Subscribe Now 2-Start for FREE 3-Pay Now 4-Buy Now
    public int btnTextType;
    @SerializedName("isDisplayPrice")
    public boolean showPrice;
    @SerializedName("systemDate")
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
        @SerializedName("textName") //语言
        public String lang;
        public int userType;  //1-NewUser 2-UpgradeUser 3-未登录
        public String title;
        public String description;
        public String btnText;
        public String offerLabel;
    }
}
