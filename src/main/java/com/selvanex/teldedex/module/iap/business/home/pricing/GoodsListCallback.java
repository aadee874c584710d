package com.selvanex.teldedex.module.iap.business.home.pricing;

import java.util.List;

/**
 * Receives the goods to render; success tells that the server answered (false: the server gave
 * none and the fallback list from the store is shown).
 */
public interface GoodsListCallback {
    void onRenderConfigLoaded(List<GoodsItem> goods, boolean success);
}
