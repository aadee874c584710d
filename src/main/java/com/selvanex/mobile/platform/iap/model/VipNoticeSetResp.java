package com.selvanex.mobile.platform.iap.model;

import com.selvanex.mobile.platform.httpcore.BaseResponse;

import unnamed.qr1;

/**
 * Data declares no fields, so nothing beyond the base response is read.
 */
public class VipNoticeSetResp extends BaseResponse {
    @qr1("data")
    public Data data;

    public static class Data {

    }
}
