/*
 * Maps the user's VIP notice setting: user and product ids, notice type, the account to notify and
 * a subscription state.
 */
package com.selvanex.mobile.platform.iap.model;

import com.selvanex.mobile.platform.httpcore.BaseResponse;

import com.google.gson.annotations.SerializedName;

public class VipNoticeGetResp extends BaseResponse {
    @SerializedName("data")
    public Data data;

    public static class Data {
    	@SerializedName("userId")
    	public String userId;
    	@SerializedName("productId")
    	public String productId;
        @SerializedName("noticeType")
        public int noticeType;
        @SerializedName("noticeAccount")
        public String noticeAccount;
        /**
         * A missing key reads as 0, the same as not subscribed.
         */
        @SerializedName("state")
        public int state; //0-未订阅 10-订阅中
    }
}
