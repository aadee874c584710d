package com.selvanex.teldedex.app.remoteconfig;

import com.selvanex.mobile.platform.support.api.model.PageElementResp;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The page elements (purchase-page items) last received from the server; empty until some are set.
 */
public final class PageElementStore {
    private static volatile List<PageElementResp.PageElementInfo> elements = Collections.emptyList();

    private PageElementStore() {
    }

    public static List<PageElementResp.PageElementInfo> getPageElements() {
        return elements;
    }

    public static void setPageElements(List<PageElementResp.PageElementInfo> list) {
        elements = list == null ? Collections.emptyList() : Collections.unmodifiableList(new ArrayList<>(list));
    }
}
