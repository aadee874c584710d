/*
 * Gson model for the channel report reply. The inner Data holds the three string keys of the JSON
 * "data" object, and any key the server omits stays null.
 */
package com.selvanex.mobile.platform.report.api.model;

import com.selvanex.mobile.platform.httpcore.BaseResponse;

import com.google.gson.annotations.SerializedName;

public class ReportChannelResponse extends BaseResponse {

    @SerializedName("data")
    public Data data;

    public class Data {

        @SerializedName("extra")
        public String extra;

        @SerializedName("todocode")
        public String todocode;

        @SerializedName("todocontent")
        public String todocontent;

        public Data() {
        }
    }
}
