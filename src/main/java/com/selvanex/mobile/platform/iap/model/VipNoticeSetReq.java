/*
 * Request body setting the user's VIP notice channel and the phone or email account to use.
 */
package com.selvanex.mobile.platform.iap.model;

import com.google.gson.annotations.SerializedName;

public class VipNoticeSetReq {
    @SerializedName("token")
    public String token;

    @SerializedName("noticeType")
    public int noticeType; //1-短信 2-邮箱

    @SerializedName("noticeAccount")
    public String noticeAccount;
}
