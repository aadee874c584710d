/*
 * Gson model of a reply whose data holds three version strings, configFileVer, hdConfigVer and
 * engineVersion; since they are text, any ordering of versions is left to callers.
 */
package com.selvanex.mobile.platform.support.api.model;

import com.selvanex.mobile.platform.httpcore.BaseResponse;

import com.google.gson.annotations.SerializedName;

public class HDConfigResponse extends BaseResponse {
    @SerializedName("data")
    public Data data;

    public class Data {
        @SerializedName("configFileVer")
        public String configFileVer;
        @SerializedName("hdConfigVer")
        public String hdConfigVer;
        @SerializedName("engineVersion")
        public String engineVersion;
    }
}
