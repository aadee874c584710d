package com.selvanex.teldedex.module.iap;

import com.selvanex.teldedex.module.iap.business.bbbb.IapProductType;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * The subscription goods ids grouped by renewal period, and the groups the purchase pages treat
 * specially, built from GoodsIdLists.
 */
public final class ProductSets {
    public static final Set<String> weekGoodsIds = of(IapProductType.PLATINUM_WEEKLY);
    public static final Set<String> monthGoodsIds = of(IapProductType.GOLD_MONTHLY, IapProductType.PLATINUM_MONTHLY);
    public static final Set<String> quarterGoodsIds = of(IapProductType.PLATINUM_QUARTERLY);
    public static final Set<String> halfYearGoodsIds = of(IapProductType.PLATINUM_HALF_YEARLY);
    public static final Set<String> yearGoodsIds = of(IapProductType.GOLD_YEARLY, IapProductType.PLATINUM_YEARLY);
    /** Monthly platinum goods: the cancel dialog offers the half-year plan in their place. */
    public static final Set<String> premiumGoodsIds = of(IapProductType.PLATINUM_MONTHLY);
    /** Half-year and year goods: no cheaper long plan to offer when they are cancelled. */
    public static final Set<String> specialGoodsIds = of(IapProductType.PLATINUM_HALF_YEARLY, IapProductType.GOLD_YEARLY, IapProductType.PLATINUM_YEARLY);
    /** Goods that stay on offer while another subscription runs (upgrades to a year). */
    public static final Set<String> whitelist = of(IapProductType.GOLD_YEARLY, IapProductType.PLATINUM_YEARLY);

    private ProductSets() {
    }

    private static Set<String> of(IapProductType... groups) {
        Set<String> ids = new HashSet<>();
        for (IapProductType group : groups) {
            ids.addAll(GoodsIdLists.getGoodsIds(group.getId()));
        }
        return Collections.unmodifiableSet(ids);
    }
}
