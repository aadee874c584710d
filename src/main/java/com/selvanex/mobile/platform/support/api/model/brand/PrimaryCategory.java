package com.selvanex.mobile.platform.support.api.model.brand;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * One brand section: its info type, its title and the advertised items in it.
 */
public class PrimaryCategory {
    @SerializedName("infoType")
    public int infoType;

    @SerializedName("configTitle")
    public String configTitle;

    @SerializedName("advertiseList")
    public List<BrandItem> advertiseList = new ArrayList<>();
}
