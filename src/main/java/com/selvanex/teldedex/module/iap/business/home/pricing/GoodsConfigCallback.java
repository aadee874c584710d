package com.selvanex.teldedex.module.iap.business.home.pricing;

import com.selvanex.mobile.platform.iap.model.VipGoodsConfig;

import java.util.List;

/**
 * Receives the goods configuration the server returned.
 */
public interface GoodsConfigCallback {
    void onGoodsConfigLoaded(List<VipGoodsConfig> goods);
}
