package com.selvanex.mobile.platform.ucenter.api.model;

import com.selvanex.mobile.platform.httpcore.BaseResponse;

import unnamed.JsonField;

/**
 * Reply whose only payload is the account's unique user id.
 */
public class BindingResponse extends BaseResponse {

    @JsonField("data")
    public Data data;

    public static class Data {
        @JsonField("userUniqueId")
        public long userUniqueId;
    }
}
