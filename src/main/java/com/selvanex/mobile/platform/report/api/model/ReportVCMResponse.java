package com.selvanex.mobile.platform.report.api.model;

import com.selvanex.mobile.platform.httpcore.BaseResponse;

import com.google.gson.annotations.SerializedName;

public class ReportVCMResponse extends BaseResponse {

    @SerializedName("data")
    public Data data;

    /**
     * Holds the same fields under the same keys as ReportChannelResponse.Data.
     */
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
