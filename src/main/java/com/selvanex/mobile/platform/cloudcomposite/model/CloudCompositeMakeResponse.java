package com.selvanex.mobile.platform.cloudcomposite.model;

import com.selvanex.mobile.platform.httpcore.BaseResponse;

import unnamed.qr1;

public class CloudCompositeMakeResponse extends BaseResponse {
    /**
     * queryResult2 takes a businessId, the same field name carried here.
     */
    public class Data {

        @qr1("businessId")
        public String businessId;

        @qr1("engineCode")
        public String engineCode;

        @qr1("engineMessage")
        public String engineMessage;

        @qr1("taskId")
        public String taskId;

    }

    /**
     * 返回的数据结构
     */
    @qr1("data")
    public Data data;
}
