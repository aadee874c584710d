package com.selvanex.teldedex.app.remoteconfig;

import com.selvanex.mobile.platform.support.api.model.PageElementResp;

import java.util.List;

/**
 * The page elements (purchase-page items) last received from the server; null until a load
 * succeeded, so that the purchase pages load them.
 */
public final class PageElementStore {
    private static volatile List<PageElementResp.PageElementInfo> elements;

    private PageElementStore() {
    }

    public static List<PageElementResp.PageElementInfo> getPageElements() {
        return elements;
    }

    public static void setPageElements(List<PageElementResp.PageElementInfo> list) {
        elements = list;
    }
}
