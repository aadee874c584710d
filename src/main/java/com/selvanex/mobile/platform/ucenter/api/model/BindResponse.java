package com.selvanex.mobile.platform.ucenter.api.model;

import com.selvanex.mobile.platform.httpcore.BaseResponse;

import unnamed.JsonField;

/**
 * Reply whose data flag defaults to false when the key is absent.
 */
public class BindResponse extends BaseResponse {

    @JsonField("data")
    public boolean data;

}
