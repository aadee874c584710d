package com.selvanex.mobile.platform.iap.model;

import com.selvanex.mobile.platform.httpcore.BaseResponse;

import java.util.List;

import unnamed.qr1;

// 获取VIP账户详情
public class VipQueryResp extends BaseResponse {
    @qr1("data")
    public List<Data> data;

    public static class Data {
        /**
         * The key isEffect maps to valid. endTime is a long, while vipType is a string.
         */
        @qr1("vipType")
        public String vipType;
        @qr1("isEffect")
        public boolean valid;
        @qr1("endTime")
        public long endTime;
    }
}
