package com.selvanex.teldedex.module.iap;

import com.selvanex.teldedex.module.iap.business.bbbb.IapProductType;

import java.util.ArrayList;
import java.util.List;

/**
 * The subscription goods the VIP pages sell (every group of GoodsIdLists); a page picks its
 * default plan among them.
 */
public final class VipGoodsConfig {
    public static final List<String> goodsIds = new ArrayList<>();

    static {
        for (IapProductType group : IapProductType.values()) {
            goodsIds.addAll(GoodsIdLists.getGoodsIds(group.getId()));
        }
    }

    private VipGoodsConfig() {
    }
}
