package com.selvanex.mobile.platform.ucenter.api.model;

import com.selvanex.mobile.platform.httpcore.BaseResponse;

import unnamed.JsonField;

/**
 * Routing reply giving the zone and a numeric type for a user.
 */
public class UserRouterResponse extends BaseResponse {

    @JsonField("data")
    public Data data;

    public class Data {

        @JsonField("zone")
        public String zone;

        @JsonField("type")
        public int type;
    }

}
