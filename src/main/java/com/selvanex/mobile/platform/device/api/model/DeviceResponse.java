package com.selvanex.mobile.platform.device.api.model;

import com.google.gson.annotations.SerializedName;
import com.selvanex.mobile.platform.httpcore.BaseResponse;

/**
 * Reply of the device login: the device user id, its digest and how the server matched the
 * device to a known one.
 */
public class DeviceResponse extends BaseResponse {
    @SerializedName("data")
    public Data data;

    public static class Data {
        @SerializedName("duid")
        public String duid;

        @SerializedName("duidDigest")
        public String duidDigest;

        @SerializedName("matchType")
        public int matchType;
    }
}
