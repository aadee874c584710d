package com.selvanex.mobile.platform.iap.model;

import unnamed.qr1;

/**
 * Request for the VIP notice settings, identified by token alone.
 */
public class VipNoticeGetReq {
    @qr1("token")
    public String token;
}
