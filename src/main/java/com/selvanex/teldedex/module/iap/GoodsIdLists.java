package com.selvanex.teldedex.module.iap;

import com.selvanex.teldedex.module.iap.business.bbbb.IapProductType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The store's subscription goods ids, listed by their subscription group (IapProductType ids).
 */
public final class GoodsIdLists {
    private static final Map<String, List<String>> GOODS_BY_GROUP = new HashMap<>();

    static {
        put(IapProductType.GOLD_MONTHLY, "premium_gold_monthly");
        put(IapProductType.GOLD_YEARLY, "premium_gold_yearly");
        put(IapProductType.PLATINUM_WEEKLY, "premium_platinum_weekly");
        put(IapProductType.PLATINUM_MONTHLY, "premium_platinum_monthly");
        put(IapProductType.PLATINUM_QUARTERLY, "premium_platinum_quarterly");
        put(IapProductType.PLATINUM_HALF_YEARLY, "premium_platinum_halfyearly_15.99");
        put(IapProductType.PLATINUM_YEARLY, "premium_platinum_yearly");
    }

    private GoodsIdLists() {
    }

    private static void put(IapProductType group, String... goodsIds) {
        GOODS_BY_GROUP.put(group.getId(), Collections.unmodifiableList(Arrays.asList(goodsIds)));
    }

    /** The goods ids of a group; an unknown group has none. */
    public static List<String> getGoodsIds(String groupId) {
        List<String> ids = GOODS_BY_GROUP.get(groupId);
        return ids == null ? new ArrayList<>() : new ArrayList<>(ids);
    }
}
