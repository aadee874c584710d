package com.selvanex.teldedex.app.homepage;

/**
 * One entry of the homepage operation data: the todo action it runs and, for goods entries, the
 * product it sells with its extra JSON (for example {"effectiveTime":"30"}).
 */
public class HomepageTemplateItem {
    public int todoCode;
    public String todoContent;
    public String productId;
    public int productType;
    public String extendInfo;
}
