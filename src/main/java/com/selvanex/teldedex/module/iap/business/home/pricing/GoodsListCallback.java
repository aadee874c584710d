package com.selvanex.teldedex.module.iap.business.home.pricing;

import java.util.List;

/**
 * Receives the goods to render; isDefault tells that the server gave none and the fallback list
 * is shown.
 */
public interface GoodsListCallback {
    void onRenderConfigLoaded(List<GoodsItem> goods, boolean isDefault);
}
