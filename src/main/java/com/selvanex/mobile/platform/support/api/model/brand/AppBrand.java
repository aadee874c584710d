/*
 * Final Gson model of a brand reply: a count and a list of PrimaryCategory entries under data.
 */
package com.selvanex.mobile.platform.support.api.model.brand;

import com.selvanex.mobile.platform.httpcore.BaseResponse;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public final class AppBrand extends BaseResponse {
    @SerializedName("count")
    public int count;
    @SerializedName("data")
    public List<PrimaryCategory> data;

}
