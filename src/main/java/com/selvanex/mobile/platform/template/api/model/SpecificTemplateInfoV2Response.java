package com.selvanex.mobile.platform.template.api.model;

import com.selvanex.mobile.platform.httpcore.BaseResponse;

import unnamed.JsonName;

public class SpecificTemplateInfoV2Response extends BaseResponse {

    @JsonName("count")
    public int count;

    /**
     * Reuses SpecificTemplateGroupResponse.Data for one item, so changes to that class change this
     * response.
     */
    @JsonName("data")
    public SpecificTemplateGroupResponse.Data data;
}
