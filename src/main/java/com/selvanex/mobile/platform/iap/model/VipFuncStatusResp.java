/*
 * Maps a list of VIP features, each with key, title, description, a numeric usage window and how
 * it is paid for.
 */
package com.selvanex.mobile.platform.iap.model;

import com.selvanex.mobile.platform.httpcore.BaseResponse;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class VipFuncStatusResp extends BaseResponse {
    @SerializedName("data")
    public List<Data> data;

    public static class Data {
        @SerializedName("funcName")
        public String key; //功能key

        @SerializedName("funcTitle")
        public String name; //功能名称

        @SerializedName("funcDesc")
        public String description;

        /**
         * Both times are longs, so a missing key reads as 0.
         */
        @SerializedName("startTime")
        public long startTime; //开始使用时间

        @SerializedName("endTime")
        public long endTime; //结束使用时间

        @SerializedName("payType")
        public int payType; //付费类型 1-VIP 2-单次付费 3-套餐
    }
}
