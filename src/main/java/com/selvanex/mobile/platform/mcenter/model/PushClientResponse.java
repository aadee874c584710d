/*
 * Token-report reply: the base response plus a boolean read from the data key.
 */
package com.selvanex.mobile.platform.mcenter.model;

import com.google.gson.annotations.SerializedName;

import com.selvanex.mobile.platform.httpcore.BaseResponse;

public class PushClientResponse extends BaseResponse {
    @SerializedName("data")
    public boolean data;
}
