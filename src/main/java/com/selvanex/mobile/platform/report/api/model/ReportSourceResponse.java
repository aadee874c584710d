/*
 * Gson model for the source report reply, whose data carries one flag; a missing "status" key
 * leaves it false.
 */
package com.selvanex.mobile.platform.report.api.model;

import com.selvanex.mobile.platform.httpcore.BaseResponse;

import com.google.gson.annotations.SerializedName;

public class ReportSourceResponse extends BaseResponse {

    @SerializedName("data")
    public Data data;

    public class Data {

        @SerializedName("status")
        public boolean status;

        public Data() {
        }
    }
}
