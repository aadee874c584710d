/*
 * Maps the reply to a notice setting update; its Data has no fields, so only BaseResponse carries
 * content.
 */
package com.selvanex.mobile.platform.iap.model;

import com.selvanex.mobile.platform.httpcore.BaseResponse;

import com.google.gson.annotations.SerializedName;

public class VipNoticeSetResp extends BaseResponse {
    @SerializedName("data")
    public Data data;

    public static class Data {

    }
}
