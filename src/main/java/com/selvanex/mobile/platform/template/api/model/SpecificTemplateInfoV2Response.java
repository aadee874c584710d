/*
 * Wraps one SpecificTemplateGroupResponse.Data under data, with count read next to it, so it
 * shares that class's fields, key mapping and defaults.
 */
package com.selvanex.mobile.platform.template.api.model;

import com.selvanex.mobile.platform.httpcore.BaseResponse;

import com.google.gson.annotations.SerializedName;

public class SpecificTemplateInfoV2Response extends BaseResponse {

    @SerializedName("count")
    public int count;

    @SerializedName("data")
    public SpecificTemplateGroupResponse.Data data;
}
