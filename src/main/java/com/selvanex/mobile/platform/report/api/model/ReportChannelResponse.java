package com.selvanex.mobile.platform.report.api.model;

import com.selvanex.mobile.platform.httpcore.BaseResponse;

import unnamed.qr1;

public class ReportChannelResponse extends BaseResponse {

    @qr1("data")
    public Data data;

    /**
     * Data is an inner, not static, class, so each instance is tied to an enclosing
     * ReportChannelResponse.
     */
    public class Data {

        @qr1("extra")
        public String extra;

        @qr1("todocode")
        public String todocode;

        @qr1("todocontent")
        public String todocontent;

        public Data() {
        }
    }
}
