/*
 * Gson response whose data carries a zone string and an integer type code.
 */
package com.selvanex.mobile.platform.ucenter.api.model;

import com.selvanex.mobile.platform.httpcore.BaseResponse;

import com.google.gson.annotations.SerializedName;

public class UserRouterResponse extends BaseResponse {

    @SerializedName("data")
    public Data data;

    public class Data {

        @SerializedName("zone")
        public String zone;

        @SerializedName("type")
        public int type;
    }

}
