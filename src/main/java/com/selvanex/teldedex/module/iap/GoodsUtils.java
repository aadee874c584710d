package com.selvanex.teldedex.module.iap;

import java.util.Locale;

/**
 * Goods id helpers for the purchase checks.
 */
public final class GoodsUtils {
    private GoodsUtils() {
    }

    /** The key a goods id is recorded under in the purchase state: trimmed, lower case. */
    public static String toGoodsKey(String goodsId) {
        return goodsId == null ? null : goodsId.trim().toLowerCase(Locale.US);
    }

    /** Whether the store holds a purchase of the goods; null is never purchased. */
    public static boolean isPurchased(String goodsKey) {
        return goodsKey != null && IapStateAccess.getVipState().isGoodsPurchased(goodsKey);
    }
}
