package com.selvanex.teldedex.module.iap.business.home.pricing;

import com.selvanex.mobile.platform.support.api.model.PageElementResp;

import java.util.List;

/**
 * Receives the purchase-page elements the server configured; null when they could not be loaded.
 */
public interface PageElementCallback {
    void onPageElementsLoaded(List<PageElementResp.PageElementInfo> elements);
}
