/*
 * Gson response whose nested data object carries only the userUniqueId sent by the server.
 */
package com.selvanex.mobile.platform.ucenter.api.model;

import com.selvanex.mobile.platform.httpcore.BaseResponse;

import com.google.gson.annotations.SerializedName;

public class BindingResponse extends BaseResponse {

    @SerializedName("data")
    public Data data;

    public static class Data {
        @SerializedName("userUniqueId")
        public long userUniqueId;
    }
}
