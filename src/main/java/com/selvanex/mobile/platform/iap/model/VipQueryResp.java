/*
 * Maps VIP account details: a list of entries, each with a VIP type, validity flag and end time.
 */
package com.selvanex.mobile.platform.iap.model;

import com.selvanex.mobile.platform.httpcore.BaseResponse;

import java.util.List;

import com.google.gson.annotations.SerializedName;

// 获取VIP账户详情
public class VipQueryResp extends BaseResponse {
    @SerializedName("data")
    public List<Data> data;

    public static class Data {
        @SerializedName("vipType")
        public String vipType;
        /**
         * JSON key isEffect is read into valid.
         */
        @SerializedName("isEffect")
        public boolean valid;
        @SerializedName("endTime")
        public long endTime;
    }
}
