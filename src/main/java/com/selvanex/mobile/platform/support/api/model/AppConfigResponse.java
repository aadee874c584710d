/*
 * Gson model of an app configuration reply: data carries the abTagList string, the userPowerList
 * string array and efficacyList.
 */
package com.selvanex.mobile.platform.support.api.model;

import com.selvanex.mobile.platform.httpcore.BaseResponse;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

public class AppConfigResponse extends BaseResponse {
    @SerializedName("data")
    public Data data;

    public class Data{
        @SerializedName("abTagList")
        public String abTagList;
        @SerializedName("userPowerList")
        public String[] userPowerList;
        /**
         * Kept as an untyped JsonObject, so readers fetch its members by key.
         */
        @SerializedName("efficacyList")
        public JsonObject efficacyList;
    }
}
