package com.selvanex.teldedex.app.homepage;

/**
 * One entry of the homepage operation data: the todo action it runs and, for goods entries, the
 * product it sells with its extra JSON (for example {"effectiveTime":"30"}). IapDelegate hands
 * productId and productType to PurchaseGoodsPicker.GoodsItem(int, String) in that order.
 */
public class HomepageTemplateItem {
    public int todoCode;
    public String todoContent;
    public int productId;
    public String productType;
    public String extendInfo;
    public String code;
    public String title;
    public String iconUrl;
    public HomepageTemplateExtra extra;
}
