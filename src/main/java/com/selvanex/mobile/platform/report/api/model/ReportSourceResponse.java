package com.selvanex.mobile.platform.report.api.model;

import com.selvanex.mobile.platform.httpcore.BaseResponse;

import unnamed.qr1;

public class ReportSourceResponse extends BaseResponse {

    @qr1("data")
    public Data data;

    public class Data {

        /**
         * This is a primitive, so status stays false whenever it is never set.
         */
        @qr1("status")
        public boolean status;

        public Data() {
        }
    }
}
