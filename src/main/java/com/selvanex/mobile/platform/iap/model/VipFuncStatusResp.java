package com.selvanex.mobile.platform.iap.model;

import com.selvanex.mobile.platform.httpcore.BaseResponse;

import java.util.List;

import unnamed.qr1;

public class VipFuncStatusResp extends BaseResponse {
    @qr1("data")
    public List<Data> data;

    public static class Data {
        /**
         * key comes from funcName, name from funcTitle and description from funcDesc.
         */
        @qr1("funcName")
        public String key; //功能key

        @qr1("funcTitle")
        public String name; //功能名称

        @qr1("funcDesc")
        public String description;

        /**
         * startTime and endTime are long values here, unlike the string times in ModelResp.
         */
        @qr1("startTime")
        public long startTime; //开始使用时间

        @qr1("endTime")
        public long endTime; //结束使用时间

        @qr1("payType")
        public int payType; //付费类型 1-VIP 2-单次付费 3-套餐
    }
}
