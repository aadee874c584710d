package com.selvanex.mobile.platform.report.api.model;

import com.selvanex.mobile.platform.httpcore.BaseResponse;

import unnamed.qr1;

public class ReportVCMResponse extends BaseResponse {

    @qr1("data")
    public Data data;

    /**
     * Holds the same fields under the same keys as ReportChannelResponse.Data.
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
