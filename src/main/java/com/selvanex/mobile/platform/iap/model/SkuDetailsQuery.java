package com.selvanex.mobile.platform.iap.model;

import unnamed.qr1;

public class SkuDetailsQuery {
    /**
     * Query for SKU details. skuType is sent under the key commodityType.
     */
    @qr1("commodityType")
    public int skuType; //商品类型
    @qr1("countryCode")
    public String countryCode; //国家
    @qr1("lang")
    public String language; //语言
}
