package com.selvanex.mobile.platform.httpcore;

import com.google.gson.annotations.SerializedName;

/**
 * Common envelope of every server reply: the success flag, the error code and its message.
 */
public class BaseResponse {
    @SerializedName("success")
    public boolean success;

    @SerializedName("code")
    public int code;

    @SerializedName("message")
    public String message;
}
