/*
 * Request body that fetches the user's VIP notice setting by token.
 */
package com.selvanex.mobile.platform.iap.model;

import com.google.gson.annotations.SerializedName;

public class VipNoticeGetReq {
    @SerializedName("token")
    public String token;
}
