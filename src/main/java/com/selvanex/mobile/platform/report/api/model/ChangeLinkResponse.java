package com.selvanex.mobile.platform.report.api.model;

import com.google.gson.annotations.SerializedName;
import com.selvanex.mobile.platform.httpcore.BaseResponse;

/**
 * Reply of report/change/deeplink: the todo that the changed link carries.
 */
public class ChangeLinkResponse extends BaseResponse {

    @SerializedName("data")
    public Data data;

    public class Data {

        @SerializedName("extra")
        public String extra;

        @SerializedName("todocode")
        public String todocode;

        @SerializedName("todocontent")
        public String todocontent;
    }
}
