package com.selvanex.teldedex.router.user.model;

import unnamed.qr1;

/**
 * @desc 登录错误回调
 */
public class LoginErrorResponse {
    /**
     * Only the code is set here; errorMsg stays null until assigned.
     */
    @qr1("errorCode")
    public int errorCode;
    public String errorMsg;

    public LoginErrorResponse(int errorCode) {
        this.errorCode = errorCode;
    }
}
