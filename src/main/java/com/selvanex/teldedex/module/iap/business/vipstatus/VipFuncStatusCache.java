/*
 * Holds the last fetched status type for each goods id in a static map shared by every caller, and
 * answers type queries from it. updateCache replaces the whole map. Until it first runs, every
 * non-empty id is read as unlisted, which the queries treat as type 1. hasVipPurchase does not use
 * the map; it reads purchases from the payment service.
 */
package com.selvanex.teldedex.module.iap.business.vipstatus;

import android.text.TextUtils;

import com.selvanex.teldedex.module.iap.business.bbbb.Purchase2;
import com.selvanex.teldedex.module.iap.payment.IapService;
import com.selvanex.teldedex.router.user.UserServiceProxy;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @see com.selvanex.teldedex.module.iap.business.bbbb.IapProductType for goods id.
 */
public final class VipFuncStatusCache {

    /**
     * Keyed by the product id that the fetch helper derives from the server key.
     */
    private static Map<String, VipFuncGoodsStatus> statusMap = new HashMap<>(20);

    public static void updateCache(Map<String, VipFuncGoodsStatus> map) {
        // Clearing before putAll drops ids that are absent from the new map; an empty new map
        // leaves the cache empty, so isLoaded then reports false.
        if (!statusMap.isEmpty()) {
            statusMap.clear();
        }
        statusMap.putAll(map);
    }

    /** Whether a fetch has filled the cache. */
    public static boolean isLoaded() {
        return !statusMap.isEmpty();
    }

    public static boolean hasVipPurchase() {
        // Logged-out users never count as VIP, whatever the store holds.
        if (!UserServiceProxy.isLogin()) {
            return false;
        }
        List<Purchase2> purchase2List =
                IapService.getInstance().getSecondStore().getGoodsList();
        if (purchase2List == null) {
            return false;
        }
        // check vip purchase.
        for (Purchase2 p : purchase2List) {
            // One valid item of type "xyVip" is enough; invalid items are skipped.
            if (TextUtils.equals(p.getGoogleItemType(), "xyVip") && p.isValid()) {
                return true;
            }
        }
        return false;
    }


    @Deprecated
    public static boolean isTypeTwo(String id) {
        if (TextUtils.isEmpty(id)) {
            return false;
        }
        VipFuncGoodsStatus status = statusMap.get(id);
        return status != null && status.type == 2;
    }

    @Deprecated
    public static boolean isFreeOrUnlisted(String id) {
        if (TextUtils.isEmpty(id)) {
            return false;
        }
        VipFuncGoodsStatus status = statusMap.get(id);
        // A missing entry counts as free, which agrees with getStatusType returning 1 for it.
        return status == null || status.type == 1;
    }

    @Deprecated
    public static boolean isTypeThree(String id) {
        if (TextUtils.isEmpty(id)) {
            return false;
        }

        VipFuncGoodsStatus status = statusMap.get(id);
        return status != null && status.type == 3;
    }

    /**
     * Returns -1 for an empty id and 1 for an id without a cached status.
     */
    public static int getStatusType(String id) {
        if (TextUtils.isEmpty(id)) {
            return -1;
        }
        VipFuncGoodsStatus status = statusMap.get(id);
        return status != null ? status.type : 1;
    }
}
