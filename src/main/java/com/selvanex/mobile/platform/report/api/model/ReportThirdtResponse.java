/*
 * Gson model for the link record reply: data holds a callback URL, a campaign, an origin and an
 * int type.
 */
package com.selvanex.mobile.platform.report.api.model;

import com.selvanex.mobile.platform.httpcore.BaseResponse;

import com.google.gson.annotations.SerializedName;

public class ReportThirdtResponse extends BaseResponse {

    @SerializedName("data")
    public Data data;

    public class Data {

        @SerializedName("callBackUrl")
        public String callBackUrl;

        @SerializedName("campaign")
        public String campaign;

        @SerializedName("origin")
        public String origin;

        /**
         * This is a primitive, so an absent or null "type" reads as 0.
         */
        @SerializedName("type")
        public int type;

        public Data() {
        }
    }
}
