package com.selvanex.mobile.platform.support.api.model.brand;

import com.google.gson.annotations.SerializedName;

/**
 * One advertised brand item: name, description and the page it opens.
 */
public class BrandItem {
    @SerializedName("name")
    public String name;

    @SerializedName("description")
    public String description;

    @SerializedName("detailUrl")
    public String detailUrl;
}
