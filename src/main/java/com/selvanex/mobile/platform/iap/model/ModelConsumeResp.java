/*
 * Maps the reply to a consume call, whose Data holds only the server's consume id.
 */
package com.selvanex.mobile.platform.iap.model;

import com.selvanex.mobile.platform.httpcore.BaseResponse;

import com.google.gson.annotations.SerializedName;

public class ModelConsumeResp extends BaseResponse {
    @SerializedName("data")
    public Data data;

    public static class Data {
        @SerializedName("consumeId")
        public String consumeId;
    }
}
