package com.selvanex.mobile.platform.report.api.model;

import com.selvanex.mobile.platform.httpcore.BaseResponse;

import unnamed.qr1;

public class ReportThirdtResponse extends BaseResponse {

    @qr1("data")
    public Data data;

    public class Data {

        @qr1("callBackUrl")
        public String callBackUrl;

        @qr1("campaign")
        public String campaign;

        @qr1("origin")
        public String origin;

        /**
         * This is a primitive int. If it is never set, type reads 0, so a 0 here cannot be told
         * apart from a missing value.
         */
        @qr1("type")
        public int type;

        public Data() {
        }
    }
}
