/*
 * Gson response whose data carries a single boolean result; a missing "data" key leaves it false.
 */
package com.selvanex.mobile.platform.ucenter.api.model;

import com.selvanex.mobile.platform.httpcore.BaseResponse;

import com.google.gson.annotations.SerializedName;

public class BindResponse extends BaseResponse {

    @SerializedName("data")
    public boolean data;

}
