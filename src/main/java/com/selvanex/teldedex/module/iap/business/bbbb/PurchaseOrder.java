package com.selvanex.teldedex.module.iap.business.bbbb;

/**
 * An order to pay through one of the domestic channels (channel type 2 huawei, 5 wx, 6 alipay).
 */
public class PurchaseOrder {
    public int channelType;
    public String goodsId;
    public String title;
    public String description;
    public String currency;
    public String countryCode;
    public String configId;

    public PurchaseOrder(int channelType, String goodsId) {
        this.channelType = channelType;
        this.goodsId = goodsId;
    }
}
