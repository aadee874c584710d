/*
 * Queries on VIP status and per-goods purchase state; IapStateAccess.getVipState returns
 * IapManager's instance as this type.
 */
package com.selvanex.teldedex.module.iap;

public interface VipState {
    boolean hasAnyGoods(String... strArr);

    boolean isGoodsAutoRenewing(String str);

    boolean isGoodsExpired(String str);

    boolean isGoodsPurchased(String str);

    boolean isGoodsValid(String str);

    boolean isPermanent();

    boolean isVip();

    boolean isSignGoods(String str);

    boolean isPromoted(String str);

    boolean isHidden(String str);
}
