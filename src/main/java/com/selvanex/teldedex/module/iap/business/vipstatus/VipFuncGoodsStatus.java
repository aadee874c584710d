/*
 * Immutable pairing of a goods id with its numeric status type, stored as values in the status
 * cache.
 */
package com.selvanex.teldedex.module.iap.business.vipstatus;

public class VipFuncGoodsStatus {
    public final int type;
    public final String goodsId;

    public VipFuncGoodsStatus(String goodsId, int type) {
        this.type = type;
        this.goodsId = goodsId;
    }
}
