package com.selvanex.teldedex.app.home8.discover.model;

import java.util.List;

/**
 * One section of the discover feed: its type (1 banner, 2 video) and its brand items; the feed
 * shows no section title.
 */
public final class DiscoverModel {
    private final int type;
    private final List<BrandItemModel> brandItemList;

    public DiscoverModel(int type, String title, String configTitle, List<BrandItemModel> brandItemList) {
        this.type = type;
        this.brandItemList = brandItemList;
    }

    public int getType() {
        return type;
    }

    public List<BrandItemModel> getBrandItemList() {
        return brandItemList;
    }
}
