package com.selvanex.mobile.platform.iap.model;

import com.selvanex.mobile.platform.httpcore.BaseResponse;

import unnamed.qr1;

public class VipNoticeGetResp extends BaseResponse {
    @qr1("data")
    public Data data;

    /**
     * state 0 means not subscribed and 10 subscribed. noticeType uses the values from
     * VipNoticeSetReq.
     */
    public static class Data {
    	@qr1("userId")
    	public String userId;
    	@qr1("productId")
    	public String productId;
        @qr1("noticeType")
        public int noticeType;
        @qr1("noticeAccount")
        public String noticeAccount;
        @qr1("state")
        public int state; //0-未订阅 10-订阅中
    }
}
