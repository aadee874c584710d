package com.selvanex.teldedex.app.home8.discover.model;

/**
 * A brand entry of the discover feed: its name, description and the page it links to.
 */
public final class BrandItemModel {
    private final String name;
    private final String desc;
    private final String detailUrl;

    public BrandItemModel(String name, String desc, String detailUrl) {
        this.name = name;
        this.desc = desc;
        this.detailUrl = detailUrl;
    }

    public String getName() {
        return name;
    }

    public String getDesc() {
        return desc;
    }

    public String getDetailUrl() {
        return detailUrl;
    }
}
