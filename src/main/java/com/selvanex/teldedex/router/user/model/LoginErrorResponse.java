/*
 * Holds a failed login's error code, which the constructor sets, and an optional message that
 * callers fill in later.
 */
package com.selvanex.teldedex.router.user.model;

import com.google.gson.annotations.SerializedName;

/**
 * @desc 登录错误回调
 */
public class LoginErrorResponse {
    @SerializedName("errorCode")
    public int errorCode;
    public String errorMsg;

    public LoginErrorResponse(int errorCode) {
        this.errorCode = errorCode;
    }
}
