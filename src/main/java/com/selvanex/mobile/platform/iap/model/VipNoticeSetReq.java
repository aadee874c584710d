package com.selvanex.mobile.platform.iap.model;

import unnamed.qr1;

public class VipNoticeSetReq {
    @qr1("token")
    public String token;

    /**
     * noticeAccount holds a phone number when noticeType is 1 and an email when it is 2.
     */
    @qr1("noticeType")
    public int noticeType; //1-短信 2-邮箱

    @qr1("noticeAccount")
    public String noticeAccount;
}
